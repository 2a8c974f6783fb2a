/*
 * Integer ids for the variable names used in binding layouts; _all is 0, and the rest are numbered
 * from 1 in alphabetical order of name.
 */
package com.welvira.today;

public class BR {
  /**
   * Passing 0 signals that every variable changed.
   */
  public static final int _all = 0;

  public static final int apk = 1;

  public static final int bean = 2;

  public static final int clickListener = 3;

  public static final int course = 4;

  public static final int item = 5;

  public static final int listener = 6;

  public static final int memberPackage = 7;

  public static final int menu = 8;

  public static final int moreVideo = 9;

  public static final int order = 10;

  public static final int pic = 11;

  public static final int position = 12;

  public static final int title = 13;

  public static final int video = 14;

  public static final int viewModel = 15;
}

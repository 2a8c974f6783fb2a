/*
 * Holds two private string key constants, visible only within this file.
 */
package com.welvira.today.ui.material

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

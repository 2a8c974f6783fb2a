package com.bellelin.arch.model.bean;

import java.io.Serializable;

/**
 * A picture and its size in pixels; 0 means the size is unknown.
 */
public class PosterBean implements Serializable {
    private String url;
    private int w;
    private int h;

    /**
     * Fields are set only here; the bean has no setters.
     */
    public PosterBean(String url, int w, int h) {
        this.url = url;
        this.w = w;
        this.h = h;
    }

    public String getUrl() { return url; }

    public int getW() { return w; }

    public int getH() { return h; }
}

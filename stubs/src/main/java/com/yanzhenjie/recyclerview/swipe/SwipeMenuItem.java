package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/* Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe; the served one is support-library based) over androidx RecyclerView. */
public class SwipeMenuItem {
    private int background;
    private String text;
    private int textColor;
    private int textSize;
    private int width;
    private int height;

    /**
     * The context is ignored here, and of the values set only the text can be read back, unlike
     * the library's item.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}

package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for FlowLayout (com.zhy.view.flowlayout, not served): the frame that holds one tag. */
public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }
}

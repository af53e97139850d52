package com.lueen.common.commonutils;

import android.content.Context;

/** Stand-in for com.lueen.common (in-house common module, published nowhere): dp to px. */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.lueen.common.commonutils;

import android.widget.Toast;

import com.lueen.common.baseapp.BaseApplication;

/** Stand-in for com.lueen.common (in-house common module, published nowhere): toasts. */
public class ToastUitl {
    public static void show(CharSequence message, int duration) {
        if (BaseApplication.getAppContext() != null) Toast.makeText(BaseApplication.getAppContext(), message, duration).show();
    }

    /** A toast with the module's tick image; here a plain long toast. */
    public static void showToastWithImg(String message) {
        show(message, Toast.LENGTH_LONG);
    }
}

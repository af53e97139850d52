package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for EasyPopup (com.zyyoona7.popup, not served): a PopupWindow built from a layout and shown
 * beside an anchor view.
 */
public class EasyPopup {
    private Context context;
    private int layoutId;
    private boolean focusAndOutside;
    private int dimColor;
    private PopupWindow popup;
    private View contentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    /**
     * The colour is only stored here and never dims anything, unlike the library, which dims the
     * background when dimming is enabled.
     */
    public EasyPopup setDimColor(int color) {
        this.dimColor = color;
        return this;
    }

    /**
     * Before apply() this has no effect, and apply() then resets it from the focus flag; the
     * library keeps the value and applies it when the popup is built.
     */
    public EasyPopup setOutsideTouchable(boolean touchable) {
        if (popup != null) popup.setOutsideTouchable(touchable);
        return this;
    }

    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Shows the popup below the anchor, moved by x/y (the gravity arguments pick the side in the library; here below). */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        popup.showAsDropDown(anchor, x, y);
    }

    public void showAsDropDown(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int x, int y) {
        popup.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}

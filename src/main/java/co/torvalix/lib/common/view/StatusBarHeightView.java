/*
 * Reserves space for the system status bar in one of two ways, chosen by the use_type attribute.
 * The bar height comes from the platform's status_bar_height dimension. With type 1 it becomes
 * extra top padding on this LinearLayout; with type 0 the view measures itself to exactly that
 * height, acting as a spacer. Any other value gets neither padding nor special measuring.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

/**
 * 用于沉浸式状态栏所需的Padding，或者当使用 useType=0 时，占位。
 */
@StabilityInferred(parameters = 0)
public final class StatusBarHeightView extends LinearLayout {
    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    public int statusBarHeight = 0;
    public int useType = 0;

    public final void initAttrs(AttributeSet attrs) {
        // getIdentifier returns 0 when the resource does not exist, leaving statusBarHeight at 0,
        // which makes a type 0 spacer collapse to zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            useType = a.getInt(R.styleable.StatusBarHeightView_use_type, 0);
            a.recycle();
        }


        if (useType == 1) {
            // Padding is applied once during construction, keeping the other three sides as they
            // were.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height constraint is ignored in spacer mode; only the width follows the
        // usual default sizing rules.
        if (useType == 0) {
            int widthSize = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int heightSize = statusBarHeight;
            setMeasuredDimension(widthSize, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

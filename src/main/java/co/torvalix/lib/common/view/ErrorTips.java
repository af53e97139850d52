/*
 * Builds an error notice in code. A centred vertical layout holds a message line and, below it, a
 * row with a refresh icon and a retry label. The three child views are kept in public fields, so
 * callers can change the message through setErrorText or reach the retry views directly. Sizes are
 * converted from dp with DisplayUtils, and the strings come from resources.
 */
package co.torvalix.lib.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;

import unnamed.DisplayUtils;

@StabilityInferred(parameters = 0)
public final class ErrorTips extends LinearLayout {
    public ImageView iconView;
    public TextView retryView;
    public TextView titleView;

    public ErrorTips(Context context) {
        this(context, null, 0);
    }

    public ErrorTips(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ErrorTips(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        title.setTextColor(Color.parseColor("#ffd0021b"));
        // Sized in sp, so the text follows the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        // This default message is replaced whenever setErrorText is called.
        title.setText(context.getResources().getString(R.string.Connection_failture));
        this.titleView = title;
        ImageView icon = new ImageView(context);
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        // The icon box is 10 by 13 dp, converted to pixels for the current screen density.
        icon.setLayoutParams(new LinearLayout.LayoutParams(displayUtils.dpToPx(context, 10), displayUtils.dpToPx(context, 13)));
        icon.setImageResource(R.mipmap.web_refresh_purple);
        this.iconView = icon;
        TextView retry = new TextView(context);
        retry.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        retry.setTextColor(Color.parseColor("#ff591b85"));
        retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        retry.setText(context.getResources().getString(R.string.ui_retry));
        this.retryView = retry;
        LinearLayout retryRow = new LinearLayout(context);
        // Places the icon left of the retry text.
        retryRow.setOrientation(LinearLayout.HORIZONTAL);
        retryRow.setGravity(Gravity.CENTER);
        retryRow.addView(this.iconView);
        retryRow.addView(this.retryView);
        // The message is added before the row so it sits on top in this vertical layout.
        addView(this.titleView);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a 9 dp gap between the retry row and the message above it.
        rowParams.topMargin = displayUtils.dpToPx(context, 9);
        retryRow.setLayoutParams(rowParams);
        addView(retryRow);
    }

    public final void setErrorText(String text) {
        this.titleView.setText(text);
    }
}

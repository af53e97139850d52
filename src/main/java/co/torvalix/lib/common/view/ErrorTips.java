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

/**
 * Vertical, centered block: a connection-failure title above a row holding a refresh icon and a
 * retry label.
 */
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

    public ErrorTips(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.parseColor("#ffd0021b"));
        // Sized in sp, so the text follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        textView.setText(context.getResources().getString(R.string.Connection_failture));
        this.titleView = textView;
        ImageView imageView = new ImageView(context);
        DisplayUtils displayUtils = DisplayUtils.INSTANCE;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(displayUtils.dpToPx(context, 10), displayUtils.dpToPx(context, 13)));
        imageView.setImageResource(R.mipmap.web_refresh_purple);
        this.iconView = imageView;
        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView2.setTextColor(Color.parseColor("#ff591b85"));
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        textView2.setText(context.getResources().getString(R.string.ui_retry));
        this.retryView = textView2;
        LinearLayout linearLayout = new LinearLayout(context);
        // Places the icon left of the retry text.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(this.iconView);
        linearLayout.addView(this.retryView);
        // The title is added before the row, so it stays above it.
        addView(this.titleView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = displayUtils.dpToPx(context, 9);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
    }

    public final void setErrorText(String text) {
        this.titleView.setText(text);
    }
}

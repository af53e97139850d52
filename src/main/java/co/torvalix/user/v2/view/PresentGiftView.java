/*
 * Shows a gift as an icon, a count and a tip text, inflated from m11_view_present_gift into this
 * RelativeLayout. The three views are public fields, so callers fill them in directly. Every
 * constructor routes to the three-argument one, which does the inflation.
 */
package co.torvalix.user.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.user.v2.R;

@StabilityInferred(parameters = 0)
public final class PresentGiftView extends RelativeLayout {
    public ImageView iconView;
    public TextView countView;
    public TextView tipView;

    public PresentGiftView(Context context) {
        this(context, null, 0);
    }

    public PresentGiftView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PresentGiftView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);

        // Inflating with this as the parent attaches the layout, so view is this layout and the
        // lookups search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.m11_view_present_gift, this);
        this.iconView = (ImageView) view.findViewById(R.id.view_gift_icon);
        this.countView = (TextView) view.findViewById(R.id.view_gift_count);
        this.tipView = (TextView) view.findViewById(R.id.view_gift_tip);
    }
}

/*
 * Shows one reaction as a horizontal row with a single 20 by 20 ImageView. The three-argument
 * constructor does all the setup, and the shorter constructors reach it through the Kotlin
 * default-argument constructor. Each setReaction call swaps the drawable on that same icon.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserFeelingBean;


@StabilityInferred(parameters = 0)
public final class ReactionRowView extends LinearLayout {
    public final ImageView icon;

    // Kotlin default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    public ReactionRowView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReactionRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the 12 on each side does not scale with screen density.
        layoutParams.setMargins(12, 0, 12, 0);
        setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(context);
        // Also raw pixels: the icon stays 20 by 20 px on every density.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
        this.icon = imageView;
        addView(imageView);
    }

    public ReactionRowView(Context context, AttributeSet attrs) {
        // Flag 4 sets only bit 4, so the given attrs are kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ReactionRowView(Context context) {
        // Flag 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setReaction(UserFeelingBean reaction) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        // The value from getRoundSmallIcon is used directly as a drawable resource id.
        this.icon.setImageResource(reaction.getRoundSmallIcon());
    }
}

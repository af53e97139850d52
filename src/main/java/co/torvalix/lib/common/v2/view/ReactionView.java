/*
 * Turns a Reactions value into a horizontal strip: one ReactionRowView per entry of the list that
 * ReactionConverter.convertWithAllCount returns, then a text label with the total. The view hides
 * itself with GONE when there is nothing to show and becomes VISIBLE otherwise. Children are added
 * with addView after any that are already present.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserFeelingBean;
import co.torvalix.lib.common.v2.bean.common.UserFeelingBeanAndAllCount;
import co.torvalix.lib.common.v2.bean.dialog.Reactions;

import unnamed.ReactionConverter;

@StabilityInferred(parameters = 0)
public final class ReactionView extends LinearLayout {
    // Kotlin default-argument constructor: bit 2 defaults attrs, bit 4 defaults defStyleAttr
    public ReactionView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public ReactionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public ReactionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ReactionView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setReactions(Reactions reactions) {
        // reactions gets no null check here and is passed straight to the converter; a null result
        // is handled on the next line.
        UserFeelingBeanAndAllCount info = ReactionConverter.INSTANCE.convertWithAllCount(reactions);
        // A null result and an empty list both take the GONE path, so no count label appears when
        // there are no reactions.
        if (info == null || info.getList().isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        for (UserFeelingBean it : info.getList()) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Flags 6 give null attrs and a zero style, the same as the one-argument constructor.
            ReactionRowView reactionItem = new ReactionRowView(context, null, 0, 6, null);
            reactionItem.setReaction(it);
            addView(reactionItem);
        }
        // One total follows the icons.
        TextView count = new TextView(getContext());
        // The float overload of setTextSize reads the value as scaled pixels (sp).
        count.setTextSize(13.0f);
        count.setTextColor(Color.parseColor("#4A4A4A"));
        // The label shows getAllCount as a decimal string, taken from the converter rather than
        // counted from the icons added above.
        count.setText(String.valueOf(info.getAllCount()));
        addView(count);
    }
}

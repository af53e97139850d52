/*
 * Shows one user feeling as an icon, a title and a fill colour on a rounded background, all looked
 * up through UserFeelingHelper. The constructor inflates the content, applies any status given as
 * an XML attribute, and then adds the content to itself. setStatusByKey turns a key into a bean
 * and passes that bean's status to setStatus, so both entry points update the same three views.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.UserFeelingBean;
import co.torvalix.lib.common.v2.bean.common.UserFeelingStatus;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;

import unnamed.UserFeelingHelper;

@StabilityInferred(parameters = 0)
public final class FeelingItemBigView extends RoundLinearLayout {

    public final String tag = "FeelingItemBigView";
    public ImageView iconView;
    public TextView titleView;
    public RoundLinearLayout rootLayout;


    public FeelingItemBigView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the content is attached explicitly by addView at the end
        // of the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.feeling_item_big_view_layout, null);
        this.iconView = (ImageView) view.findViewById(R.id.ivFibvlIcon);
        this.titleView = (TextView) view.findViewById(R.id.tvFibvltitle);
        this.rootLayout = (RoundLinearLayout) view.findViewById(R.id.rllFibvRoot);
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.FeelingItemBigView);
            Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026eable.FeelingItemBigView)");
            // The attribute holds an index into UserFeelingStatus.values(). The default of 0
            // selects the first constant, and an index outside the array throws.
            int ordinal = array.getInt(R.styleable.FeelingItemBigView_userFeelingStatus, 0);
            UserFeelingStatus userFeelingStatus = UserFeelingStatus.values()[ordinal];
            setStatus(userFeelingStatus);
            // Recycled only after the last read from the array.
            array.recycle();
        }
        addView(view);
    }

    public final void setStatus(UserFeelingStatus userFeelingStatus) {
        Intrinsics.checkNotNullParameter(userFeelingStatus, "status");
        UserFeelingHelper userFeelingHelper = UserFeelingHelper.INSTANCE;
        UserFeelingBean beanByStatus = userFeelingHelper.getBeanByStatus(userFeelingStatus);
        // A status with no matching bean leaves the icon, title and colour unchanged.
        if (beanByStatus != null) {
            ImageView imageView = iconView;
            if (imageView != null) {
                imageView.setImageResource(beanByStatus.getIconCenter());
            }
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(getContext().getString(beanByStatus.getTitle()));
            }
            RoundLinearLayout roundLinearLayout = rootLayout;
            if (roundLinearLayout != null) {
                Intrinsics.checkNotNull(roundLinearLayout);
                // The colour comes from a resource id, and invalidate redraws the background with
                // the new fill.
                roundLinearLayout.getDelegate().setFillColor(getContext().getResources().getColor(beanByStatus.getColor()));
                invalidate();
            }
        }
    }

    public final void setStatusByKey(String key) {
        // Null or empty keys are ignored, which is why the null check below cannot fail.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        UserFeelingHelper userFeelingHelper = UserFeelingHelper.INSTANCE;
        Intrinsics.checkNotNull(key);
        UserFeelingBean beanByKey = userFeelingHelper.getBeanByKey(key);
        // An unknown key leaves the view as it is.
        if (beanByKey != null) {
            setStatus(beanByKey.getStatus());
        }
    }
}

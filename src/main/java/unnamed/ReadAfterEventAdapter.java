/*
 * RecyclerView adapter that binds DialogEventInfoData items: it shows either the ended group or
 * the reward group by active status, along with the reward total and the time left until the
 * award. For inactive items it wires the more-events button to the listener's onReady.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.DialogEventInfoData;
import co.torvalix.lib.common.v2.databinding.M12ItemDialogReadAfterEventBinding;
import co.torvalix.lib.common.v2.util.StringUtils;

public final class ReadAfterEventAdapter extends BaseBindingAdapter<DialogEventInfoData, M12ItemDialogReadAfterEventBinding> {

    /**
     * May be null, in which case onMoreClick does nothing.
     */
    public final EventSink listener;

    public ReadAfterEventAdapter(EventSink listener) {
        this.listener = listener;
    }

    public static final void onMoreClick(ReadAfterEventAdapter readAfterEventAdapter, View view) {
        Intrinsics.checkNotNullParameter(readAfterEventAdapter, "this$0");
        EventSink moreEvent = readAfterEventAdapter.listener;
        if (moreEvent != null) {
            moreEvent.onReady();
        }
    }

    @Override
    public M12ItemDialogReadAfterEventBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the RecyclerView attaches item views itself.
        M12ItemDialogReadAfterEventBinding inflate = M12ItemDialogReadAfterEventBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemDialogReadAfterEventBinding> holder, final DialogEventInfoData item) {
        String dateText;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        M12ItemDialogReadAfterEventBinding binding = holder.getBinding();
        View groupEnd = binding.groupEnd;
        Intrinsics.checkNotNullExpressionValue(groupEnd, "groupEnd");
        // The ended group shows only for inactive events, the reward group only for active ones.
        groupEnd.setVisibility(!item.activeStatus() ? View.VISIBLE : View.GONE);
        View groupReward = binding.groupReward;
        Intrinsics.checkNotNullExpressionValue(groupReward, "groupReward");
        groupReward.setVisibility(!item.activeStatus() ? View.GONE : View.VISIBLE);
        binding.tvPoint.setText(String.valueOf(item.getRewardTotal()));
        // getAwardAt is compared against the current time in seconds, so the difference is seconds
        // left; 86400 is one day in seconds.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        long awardAt = item.getAwardAt() - currentTimeMillis;
        TextView textView = binding.tvDate;
        // Less than a day left goes to formatStreakTime, and so do negative values once the award
        // time has passed.
        if (awardAt < 86400) {
            StringUtils stringUtils = StringUtils.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            dateText = stringUtils.formatStreakTime(context, awardAt);
        } else {
            // A day or more shows whole days, rounded down, followed by the day label: 200000
            // seconds left gives 2 plus the label.
            dateText = (awardAt / 86400) + binding.getRoot().getContext().getString(R.string.ui_label_day);
        }
        textView.setText(dateText);
        if (!item.activeStatus()) {
            // Only inactive items get a listener set here.
            binding.tvMoreEvent.setOnClickListener(view -> onMoreClick(this, view));
        }
    }
}

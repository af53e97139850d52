/*
 * Binds one FeedbackData row: it shows the submitted text and the response, shows the response
 * only when the listener reports the row's position as expanded and the response is non-empty, and
 * marks the status as replied or processing from the response timestamp. Taps report the row's
 * current layout position to the listener, which keeps expansion state keyed by position.
 */
package co.torvalix.user.v2.ui.feedback;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torvalix.lib.common.v2.bean.user.FeedbackData;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemFeedbackBinding;

import unnamed.BaseBindingAdapter;

public final class FeedbackItemBinder extends BaseBindingAdapter<FeedbackData, M11ItemFeedbackBinding> {
    public FeedbackListAdapter.FeedbackActionListener listener;

    public FeedbackItemBinder(FeedbackListAdapter.FeedbackActionListener listener) {
        this.listener = listener;
    }

    @Override
    public M11ItemFeedbackBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        M11ItemFeedbackBinding binding = M11ItemFeedbackBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        return binding;
    }

    @Override
    public void onBindViewHolder(final BaseBindingAdapter.BannerViewHolder<M11ItemFeedbackBinding> holder, FeedbackData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Expansion is looked up by layout position, so the listener's state is keyed by position
        // rather than by item; a null listener means every row is collapsed.
        final boolean isExpand = listener != null && listener.isExpanded(holder.getLayoutPosition());

        M11ItemFeedbackBinding binding = holder.getBinding();
        binding.tvText.setText(item.getSubmittal());
        binding.tvTextResponse.setText(item.getResponse());
        // Both conditions are needed: an expanded row whose response is null or "" stays GONE.
        binding.tvTextResponse.setVisibility(isExpand && !TextUtils.isEmpty(item.getResponse()) ? View.VISIBLE : View.GONE);

        // Any positive respondedAt counts as replied; zero or a negative value shows processing.
        // Both branches set every status view, so a recycled row never keeps the other state.
        if (item.getRespondedAt() > 0) {
            binding.ivStatus.setSelected(true);
            binding.tvStatus.setSelected(true);
            binding.tvStatus.setText(binding.getRoot().getContext().getString(R.string.feedback_state_replied));
        } else {
            binding.ivStatus.setSelected(false);
            binding.tvStatus.setSelected(false);
            binding.tvStatus.setText(binding.getRoot().getContext().getString(R.string.feedback_state_processing));
        }
        // The position is read when the click happens, not when the row is bound, so it matches
        // where the row sits at tap time.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(holder.getLayoutPosition());
            }
        });
    }
}

/*
 * Shows the placeholder row used when there are no contribution topics. A tap anywhere on that row
 * becomes one onTopicFailed call on the callback given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData;
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTopicNoneBinding;

/**
 * 投稿话题为空时的 item
 */
public final class ContributeTopicNoneDelegate extends BaseBindingAdapter<LocalContributeItemData, M12ItemContributeTopicNoneBinding> {
    /**
     * May be null; in that case a tap on the row does nothing.
     */
    public final TopicDialogCallback callback;

    public ContributeTopicNoneDelegate(TopicDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public M12ItemContributeTopicNoneBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the RecyclerView adds the item view itself, and passing
        // true would attach it to the container first.
        M12ItemContributeTopicNoneBinding inflate = M12ItemContributeTopicNoneBinding
                .inflate(inflater, container, false);
        return inflate;
    }

    public void bind(BannerViewHolder holder, LocalContributeItemData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        M12ItemContributeTopicNoneBinding binding = (M12ItemContributeTopicNoneBinding) holder.getBinding();
        // The listener is set again on every bind, and the item is not read, so every bound row
        // behaves the same way.
        binding.getRoot().setOnClickListener((view) -> onClick(ContributeTopicNoneDelegate.this, view));
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemContributeTopicNoneBinding> holder, LocalContributeItemData item) {
        // Forwards to bind, which does all of the binding work.
        bind(holder, item);
    }

    public static final void onClick(ContributeTopicNoneDelegate this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TopicDialogCallback callback = this$0.callback;
        if (callback != null) {
            callback.onTopicFailed();
        }
    }
}

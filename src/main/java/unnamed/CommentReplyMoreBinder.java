/*
 * Binds the "view more replies" row of a comment dialog list. The label shows the localized
 * view-replies text followed by the reply count. Tapping it forwards the item's parent hash and
 * next flag to the listener given at construction. onBindViewHolder delegates to bindItem, which
 * sets the text and installs a click handler that calls the static lambda method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.DialogCommentMoreReplyData;
import co.torvalix.lib.common.v2.databinding.M12ItemDialogCommentReplyMoreBinding;

public final class CommentReplyMoreBinder extends BaseBindingAdapter<DialogCommentMoreReplyData, M12ItemDialogCommentReplyMoreBinding> {
    /**
     * May be null; clicks are then ignored.
     */
    public final HashChangeListener callback;

    public CommentReplyMoreBinder(HashChangeListener hashChangeListener) {
        this.callback = hashChangeListener;
    }

    /**
     * Reads the callback at click time rather than at bind time, and passes the parent hash and
     * next flag of the item captured when the row was bound.
     */
    public static final void onReplyMoreClick$lambda$0(CommentReplyMoreBinder commentReplyMoreBinder, DialogCommentMoreReplyData dialogCommentMoreReplyData, View view) {
        Intrinsics.checkNotNullParameter(commentReplyMoreBinder, "this$0");
        Intrinsics.checkNotNullParameter(dialogCommentMoreReplyData, "$item");
        HashChangeListener hashChangeListener = commentReplyMoreBinder.callback;
        if (hashChangeListener != null) {
            hashChangeListener.onHashChanged(dialogCommentMoreReplyData.getParentHash(), dialogCommentMoreReplyData.getNextFlag());
        }
    }

    @Override
    public M12ItemDialogCommentReplyMoreBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        M12ItemDialogCommentReplyMoreBinding inflate = M12ItemDialogCommentReplyMoreBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public void bindItem(BaseBindingAdapter.BannerViewHolder bannerViewHolder, DialogCommentMoreReplyData dialogCommentMoreReplyData) {
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(dialogCommentMoreReplyData, "item");
        M12ItemDialogCommentReplyMoreBinding binding = (M12ItemDialogCommentReplyMoreBinding) bannerViewHolder.getBinding();
        // The resource text and the count are joined directly, so any spacing must come from the
        // resource; for example, a count of 3 is appended as the text 3 right after it.
        binding.tvCommentReplyNumber.setText(binding.getRoot().getContext().getString(R.string.comments_btn_viewreplies) + dialogCommentMoreReplyData.getReplies());
        // A new listener is set on each bind, replacing the one left by the item the recycled
        // holder showed before.
        binding.tvCommentReplyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommentReplyMoreBinder.onReplyMoreClick$lambda$0(CommentReplyMoreBinder.this, dialogCommentMoreReplyData, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemDialogCommentReplyMoreBinding> viewHolder, DialogCommentMoreReplyData item) {
        bindItem(viewHolder, item);
    }
}

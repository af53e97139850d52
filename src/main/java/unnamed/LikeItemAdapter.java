/*
 * RecyclerView adapter for liked-user rows on top of BaseBindingAdapter. createBinding inflates
 * M12ItemUserLikedBinding, and onBindViewHolder passes each row to bind. bind fills the avatar,
 * name and info views through UserInfoSpans, shows or hides the chat group, and wires avatar and
 * chat clicks to the optional UserActionListener with the row user's hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.common.LikeItemData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemUserLikedBinding;

public final class LikeItemAdapter extends BaseBindingAdapter<LikeItemData, M12ItemUserLikedBinding> {
    /**
     * May be null, in which case both click handlers do nothing.
     */
    public final UserActionListener listener;

    public LikeItemAdapter(UserActionListener userActionListener) {
        this.listener = userActionListener;
    }

    public void bind(BaseBindingAdapter.BannerViewHolder bindingHolder, LikeItemData likeItemData) {
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(likeItemData, "data");
        // Each item must carry user info, because its hash is read from it directly.
        final UserInfoNetResponse userInfo = likeItemData.getUserInfo();
        final M12ItemUserLikedBinding m12ItemUserLikedBinding = (M12ItemUserLikedBinding) bindingHolder.getBinding();
        // The same flags and nulls are passed here as in the patrons adapter, with the info group
        // view and no extra views.
        UserInfoSpans.INSTANCE.bindUserInfo(userInfo, m12ItemUserLikedBinding.ivUserAvatar, m12ItemUserLikedBinding.tvUserName, null, false, m12ItemUserLikedBinding.igUserInfo, false, true, null);
        // The hash is captured on each bind, and both click listeners are replaced, so a recycled
        // row reports its current user.
        final String hash = userInfo.getHash();
        m12ItemUserLikedBinding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAvatarClick(LikeItemAdapter.this, hash, view);
            }
        });
        // Only the chat group's visibility depends on isShowChat. The viewChat click handler is
        // attached either way.
        m12ItemUserLikedBinding.gpChat.setVisibility(likeItemData.isShowChat() ? View.VISIBLE : View.GONE);
        m12ItemUserLikedBinding.viewChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onChatClick(LikeItemAdapter.this, hash, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemUserLikedBinding> holder, LikeItemData item) {
        // The item is bound unchanged through bind.
        bind(holder, item);
    }

    @Override
    public M12ItemUserLikedBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because RecyclerView adds item views itself.
        M12ItemUserLikedBinding inflate = M12ItemUserLikedBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    /**
     * Static click target that takes the adapter explicitly and reads its listener at click time,
     * not at bind time.
     */
    public static final void onAvatarClick(LikeItemAdapter likeItemAdapter, String userHash, View view) {
        Intrinsics.checkNotNullParameter(likeItemAdapter, "this$0");
        // The captured hash must be non-null, or this check throws when the avatar is tapped.
        Intrinsics.checkNotNullParameter(userHash, "$userHash");
        UserActionListener userActionListener = likeItemAdapter.listener;
        if (userActionListener != null) {
            userActionListener.onUserClick(userHash);
        }
    }

    /**
     * Works like onAvatarClick but calls onChatClick on the listener.
     */
    public static final void onChatClick(LikeItemAdapter likeItemAdapter, String userHash, View view) {
        Intrinsics.checkNotNullParameter(likeItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userHash, "$userHash");
        UserActionListener userActionListener = likeItemAdapter.listener;
        if (userActionListener != null) {
            userActionListener.onChatClick(userHash);
        }
    }
}

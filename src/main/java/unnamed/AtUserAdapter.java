/*
 * Binds each UserInfoNetResponse into an inflated row. bindItem fills the avatar and user info
 * views, shows the divider when the listener asks for it at that row's position, and sends row
 * taps to the listener's onUserClick. With no listener, the divider stays hidden and taps do
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemCommentInputAtUserBinding;

public final class AtUserAdapter extends BaseBindingAdapter<UserInfoNetResponse, M12ItemCommentInputAtUserBinding> {

    /**
     * Read on every bind and again at click time, so replacing it also affects rows that are
     * already bound.
     */
    public UserInfoContext listener;

    public AtUserAdapter(UserInfoContext userInfoContext) {
        this.listener = userInfoContext;
    }

    @Override
    public M12ItemCommentInputAtUserBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        M12ItemCommentInputAtUserBinding inflate = M12ItemCommentInputAtUserBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    public void bindItem(BannerViewHolder<M12ItemCommentInputAtUserBinding> bannerViewHolder, UserInfoNetResponse userInfoNetResponse) {
        // Uses the holder's layout position, so the decision follows the row's current place in
        // the list.
        boolean showDivider = listener != null ? listener.shouldShowDivider(bannerViewHolder.getLayoutPosition()) : false;
        M12ItemCommentInputAtUserBinding binding = bannerViewHolder.getBinding();
        View view = binding.viewDivide;
        ActionExtendKt.setVisibleOrInvisible(view, showDivider);
        UserInfoSpans.INSTANCE.bindUserInfo(userInfoNetResponse, binding.ivUserAvatar, null, null, false, binding.igUserInfo, true, true, null);
        binding.getRoot().setOnClickListener((clickedView) -> {
            AtUserAdapter atUserAdapter = this;
            UserInfoNetResponse userInfoNetResponse2 = userInfoNetResponse;
            UserInfoContext listener = atUserAdapter.listener;
            if (listener != null) {
                listener.onUserClick(userInfoNetResponse2);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemCommentInputAtUserBinding> holder, UserInfoNetResponse item) {
        // The holder is expected to wrap the binding made by createBinding.
        bindItem(holder, item);
    }
}

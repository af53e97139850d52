/*
 * Binds a list of UserInfoNetResponse users into M12ItemUserAtBinding rows. onBindViewHolder
 * delegates to bindItem, which asks the optional UserInfoContext listener whether the row at the
 * holder's layout position gets a divider. bindItem then fills the avatar and user info through
 * UserInfoSpans, sets the row's content description to the user's name, and attaches a click
 * handler. A click reaches onUserClicked, which hands the row's user to the listener. With a null
 * listener, the divider is not shown and clicks do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemUserAtBinding;

public final class UserAtAdapterItem extends BaseBindingAdapter<UserInfoNetResponse, M12ItemUserAtBinding> {
    /**
     * Public and mutable, and may be null; every listener call in this adapter is skipped while it
     * is null.
     */
    public UserInfoContext listener;

    public UserAtAdapterItem(UserInfoContext mentionCallbacks) {
        this.listener = mentionCallbacks;
    }

    public static final void onUserClicked(UserAtAdapterItem userAtAdapterItem, UserInfoNetResponse userInfoNetResponse, View view) {
        Intrinsics.checkNotNullParameter(userAtAdapterItem, "this$0");
        Intrinsics.checkNotNullParameter(userInfoNetResponse, "$item");
        UserInfoContext mentionCallbacks = userAtAdapterItem.listener;
        if (mentionCallbacks != null) {
            mentionCallbacks.onUserClick(userInfoNetResponse);
        }
    }

    @Override
    public M12ItemUserAtBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        M12ItemUserAtBinding inflate = M12ItemUserAtBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public void bindItem(BaseBindingAdapter.BannerViewHolder bannerViewHolder, UserInfoNetResponse userInfoNetResponse) {
        boolean showDivider;
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        Intrinsics.checkNotNullParameter(userInfoNetResponse, "item");
        // The listener is read into a local once, so the null check and the call use the same
        // object.
        UserInfoContext mentionCallbacks = this.listener;
        if (mentionCallbacks != null) {
            showDivider = mentionCallbacks.shouldShowDivider(bannerViewHolder.getLayoutPosition());
        } else {
            showDivider = false;
        }
        M12ItemUserAtBinding binding = (M12ItemUserAtBinding) bannerViewHolder.getBinding();
        View view = binding.viewDivide;
        Intrinsics.checkNotNullExpressionValue(view, "viewDivide");
        ActionExtendKt.setVisibleOrInvisible(view, showDivider);
        UserInfoSpans.INSTANCE.bindUserInfo(userInfoNetResponse, binding.ivUserAvatar, null, null, false, binding.igUserInfo, true, true, null);
        // String.valueOf turns a null name into the text "null" rather than throwing.
        binding.getRoot().setContentDescription(String.valueOf(userInfoNetResponse.getName()));
        // Each bind replaces the previous click listener, so a recycled row reports the user it
        // was most recently bound to.
        binding.getRoot().setOnClickListener(v -> onUserClicked(this, userInfoNetResponse, v));
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemUserAtBinding> holder, UserInfoNetResponse item) {
        bindItem(holder, item);
    }
}

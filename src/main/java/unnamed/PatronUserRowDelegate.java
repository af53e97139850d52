/*
 * Binds one patron of a user's list into the plain row layout: the user's avatar, name and info
 * group, and the amount given. A tap on the avatar goes through onAvatarClick to the callback with
 * the patron's user hash. onBindViewHolder is the adapter's entry point, and it hands each row to
 * bindItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.user.PatronUserNetResponse;
import co.torvalix.lib.common.v2.util.StringUtils;
import co.torvalix.user.v2.databinding.M11ItemUserPatronBinding;

/**
 * The rows after the first of a user's patron list (UserPatronAdapterHolder): the same user line,
 * avatar tap and amount as PatronUserItemDelegate's top row, in the plain row layout.
 */
public final class PatronUserRowDelegate extends BaseBindingAdapter<PatronUserNetResponse, M11ItemUserPatronBinding> {
    /**
     * This may be null, and then avatar taps do nothing.
     */
    public final PatronUserCallback callback;

    @Override
    public M11ItemUserPatronBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        M11ItemUserPatronBinding inflate = M11ItemUserPatronBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public PatronUserRowDelegate(PatronUserCallback patronUserCallback) {
        this.callback = patronUserCallback;
    }

    public void bindItem(BaseBindingAdapter.BannerViewHolder holder, final PatronUserNetResponse item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        M11ItemUserPatronBinding binding = (M11ItemUserPatronBinding) holder.getBinding();
        // Fills the avatar, name and info group from the item's user, with the flags as passed.
        UserInfoSpans.INSTANCE.bindUserInfo(item.getUser(), binding.ivUserAvatar, binding.tvUserName, null, false, binding.igUserInfo, false, true, null);
        // The info group is forced visible after binding.
        binding.igUserInfo.setShowUserInfo(true);
        binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PatronUserRowDelegate.onAvatarClick(PatronUserRowDelegate.this, item, view);
            }
        });
        // The amount is formatted with 2 passed as the decimals argument.
        binding.tvCount.setText(StringUtils.INSTANCE.formatDecimals(item.getAmount(), 2));
    }

    /**
     * Holds the avatar-click body. A null callback ignores the tap.
     */
    public static final void onAvatarClick(PatronUserRowDelegate this$0, PatronUserNetResponse item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "");
        Intrinsics.checkNotNullParameter(item, "");
        PatronUserCallback patronUserCallback = this$0.callback;
        if (patronUserCallback != null) {
            patronUserCallback.onUserClick(item.getUser().getHash());
        }
    }

    /**
     * Every row binding goes through bindItem.
     */
    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemUserPatronBinding> holder, PatronUserNetResponse item) {
        bindItem(holder, item);
    }
}

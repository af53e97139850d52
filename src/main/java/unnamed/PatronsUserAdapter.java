/*
 * RecyclerView adapter for patron rows on BaseBindingAdapter. bind fills the avatar, name and info
 * views from the item's user through UserInfoSpans, shows the amount formatted with StringUtils,
 * and sends avatar clicks with the user's hash to the optional UserClickListener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.common.PatronsUserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemUserPatronsBinding;
import co.torvalix.lib.common.v2.util.StringUtils;

public final class PatronsUserAdapter extends BaseBindingAdapter<PatronsUserInfoNetResponse, M12ItemUserPatronsBinding> {
    /**
     * May be null, in which case avatar clicks do nothing.
     */
    public final UserClickListener listener;

    public PatronsUserAdapter(UserClickListener userClickListener) {
        this.listener = userClickListener;
    }


    public void bind(BaseBindingAdapter.BannerViewHolder bindingHolder, PatronsUserInfoNetResponse patronsUserInfoNetResponse) {
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(patronsUserInfoNetResponse, "item");
        M12ItemUserPatronsBinding m12ItemUserPatronsBinding = (M12ItemUserPatronsBinding) bindingHolder.getBinding();
        // The user may be null here; it goes to bindUserInfo as it is.
        UserInfoSpans.INSTANCE.bindUserInfo(patronsUserInfoNetResponse.getUser(), m12ItemUserPatronsBinding.ivUserAvatar, m12ItemUserPatronsBinding.tvUserName, null, false, m12ItemUserPatronsBinding.igUserInfo, false, true, null);
        SimpleUserNetResponse user = patronsUserInfoNetResponse.getUser();
        String hash;
        // A missing user or hash becomes an empty string, so the null check in onAvatarClick
        // always passes for this adapter.
        if (user == null || (hash = user.getHash()) == null) {
            hash = "";
        }
        // getAmount goes to formatDecimals with 2 as the decimals argument.
        m12ItemUserPatronsBinding.tvCount.setText(StringUtils.INSTANCE.formatDecimals(patronsUserInfoNetResponse.getAmount(), 2));
        // Copied into a final local so the anonymous click listener can capture it.
        final String userHash = hash;
        m12ItemUserPatronsBinding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAvatarClick(PatronsUserAdapter.this, userHash, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemUserPatronsBinding> holder, PatronsUserInfoNetResponse item) {
        bind(holder, item);
    }

    @Override
    public M12ItemUserPatronsBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        M12ItemUserPatronsBinding inflate = M12ItemUserPatronsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    /**
     * Static click target that reads the adapter's listener when the click happens.
     */
    public static final void onAvatarClick(PatronsUserAdapter patronsUserAdapter, String userHash, View view) {
        Intrinsics.checkNotNullParameter(patronsUserAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userHash, "$userHash");
        UserClickListener userClickListener = patronsUserAdapter.listener;
        if (userClickListener != null) {
            userClickListener.onUserClick(userHash);
        }
    }
}

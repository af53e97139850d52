/*
 * Lists users who liked something, one inflated item layout per user, showing each user's avatar
 * and country icon. Binding runs from onBindViewHolder to bindItem, which also attaches a row
 * click handler. That handler forwards the user's hash to the optional UserClickListener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemDetailLikedUserBinding;

public final class LikedUserAdapter extends BaseBindingAdapter<SimpleUserNetResponse, M12ItemDetailLikedUserBinding> {
   /**
    * May be null, in which case row clicks do nothing.
    */
   public final UserClickListener listener;

   public LikedUserAdapter(UserClickListener listener) {
      this.listener = listener;
   }

   @Override
   public M12ItemDetailLikedUserBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the RecyclerView adds the row view itself.
      M12ItemDetailLikedUserBinding binding = M12ItemDetailLikedUserBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      return binding;
   }

   public void bindItem(BaseBindingAdapter.BannerViewHolder holder, final SimpleUserNetResponse item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      final M12ItemDetailLikedUserBinding binding = (M12ItemDetailLikedUserBinding)holder.getBinding();
      UserInfoSpans.INSTANCE.bindAvatar(item, binding.ivUserAvatar);
      UserInfoSpans.INSTANCE.setCountryIcon(item.getCountry(), binding.ivUserCountry);
      // The lambda captures this item, so each rebind replaces the handler with one for the row's
      // current user.
      binding.getRoot().setOnClickListener(view -> bindItem$lambda$1$lambda$0(this, item, view));
   }

   public static final void bindItem$lambda$1$lambda$0(final LikedUserAdapter adapter, final SimpleUserNetResponse item, final View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      UserClickListener listener = adapter.listener;
      // Checked at click time rather than at construction, so a null listener just makes rows
      // inert.
      if (listener != null) {
         listener.onUserClick(item.getHash());
      }

   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemDetailLikedUserBinding> holder, SimpleUserNetResponse item) {
      bindItem(holder, item);
   }
}

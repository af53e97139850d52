/*
 * Adapter delegate for RecommendTitle items. It inflates the item binding for each holder and
 * binds nothing from the item, so rows show the layout as inflated.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.torvalix.lib.common.v2.bean.dialog.RecommendTitle;
import co.torvalix.lib.common.v2.databinding.M12ItemDialogRecommendTitleBinding;

public final class RecommendTitleDelegate extends BaseBindingAdapter<RecommendTitle, M12ItemDialogRecommendTitleBinding> {

   @Override
   public M12ItemDialogRecommendTitleBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Passing false leaves attaching the view to the container to the caller.
      M12ItemDialogRecommendTitleBinding binding = M12ItemDialogRecommendTitleBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      return binding;
   }
   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemDialogRecommendTitleBinding> holder, RecommendTitle item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
   }
}

/*
 * Adapter that inflates comment-bottom item bindings and sizes each row's llDcbiv view to its
 * BottomHeight item's height, converted from dp to pixels.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.common.BottomHeight;
import co.torvalix.lib.common.v2.databinding.M12ItemDialogCommentBottomBinding;

public final class BottomHeightAdapter extends BaseBindingAdapter<BottomHeight, M12ItemDialogCommentBottomBinding> {
  @Override
  public M12ItemDialogCommentBottomBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because RecyclerView adds the item view to its parent itself;
    // attaching it here as well would clash with that.
    M12ItemDialogCommentBottomBinding binding = M12ItemDialogCommentBottomBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    return binding;
  }

  public void bindHeight(BaseBindingAdapter.BannerViewHolder holder, BottomHeight item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    M12ItemDialogCommentBottomBinding binding = (M12ItemDialogCommentBottomBinding) holder.getBinding();
    // The layout params are changed in place rather than set again, so the requestLayout call
    // below is what makes the new height take effect.
    ViewGroup.LayoutParams layoutParams = binding.llDcbiv.getLayoutParams();
    DisplayMetrics metrics = binding.getRoot().getResources().getDisplayMetrics();
    // 将 dp 高度换算为像素
    float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, item.getHeight(), metrics);
    // The cast truncates: 10 dp at density 2.625 gives 26.25 px, stored as 26.
    layoutParams.height = (int) height;
    binding.llDcbiv.requestLayout();
  }

  @Override
  public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemDialogCommentBottomBinding> holder, BottomHeight item) {
    this.bindHeight(holder, item);
  }
}

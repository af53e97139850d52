/*
 * Binds a transactions-list item to a row that only says there is no data. The item's fields are
 * never read, so every item routed here looks the same.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.user.LocalTransactionItemData;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemTransactionNullBinding;

/**
 * A marker row of a transactions list whose type is neither header (1) nor withdraw (2): a plain
 * "no data" line.
 */
public final class TransactionEmptyHolder extends BaseBindingAdapter<LocalTransactionItemData, M11ItemTransactionNullBinding> {

   @Override
   public M11ItemTransactionNullBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Passing false leaves attaching the row to the RecyclerView, which adds and removes item
      // views itself.
      return M11ItemTransactionNullBinding.inflate(inflater, container, false);
   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemTransactionNullBinding> holder, LocalTransactionItemData item) {
      M11ItemTransactionNullBinding binding = holder.getBinding();
      // Set on every bind from a string resource, so the text follows the current locale.
      binding.tvTitle.setText(R.string.ui_none_data);
   }
}

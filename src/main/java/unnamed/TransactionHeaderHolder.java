package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.user.LocalTransactionItemData;
import co.torvalix.lib.common.v2.util.StringUtils;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemTransactionTitleBinding;
import co.torvalix.user.v2.ui.assets.WithdrawCallback;

/**
 * The header row of the points list (type 1): the point balance (listener's getChannel()) and a
 * recharge button that hands over to the listener's onLoadFailed() (PointListActivity opens the
 * recharge panel there). With a null listener the balance shows 0 and the button does nothing.
 */
public final class TransactionHeaderHolder extends BaseBindingAdapter<LocalTransactionItemData, M11ItemTransactionTitleBinding> {
   public final WithdrawCallback listener;

   public TransactionHeaderHolder(WithdrawCallback listener) {
      this.listener = listener;
   }

   public void bindHeader(BaseBindingAdapter.BannerViewHolder holder, LocalTransactionItemData item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      M11ItemTransactionTitleBinding binding = (M11ItemTransactionTitleBinding) holder.getBinding();
      int points = this.listener != null ? this.listener.getChannel() : 0;
      binding.ivLabelIcon.setImageResource(R.drawable.l10_icon_point_01);
      binding.tvLabel.setText(R.string.point_label_balance);
      binding.tvLabelCount.setText(StringUtils.INSTANCE.formatDecimals(points, 2));
      binding.tvLabelAction.setText(R.string.assets_btn_recharge);
      binding.tvLabelAction.setOnClickListener(view -> {
         if (this.listener != null) {
            this.listener.onLoadFailed();
         }
      });
   }

   @Override
   public M11ItemTransactionTitleBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return M11ItemTransactionTitleBinding.inflate(inflater, container, false);
   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemTransactionTitleBinding> holder, LocalTransactionItemData item) {
      this.bindHeader(holder, item);
   }
}

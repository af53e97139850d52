/*
 * Binds one withdraw row in a transaction list. All of its data comes from the WithdrawCallback
 * passed to the constructor, not from the item, and a null callback falls back to zero or empty
 * defaults. Each bind rewires the click handlers, shows the diamond count with two decimals, and
 * picks a currency icon and decimal count from the account channel. It then writes an approximate
 * balance string prefixed with the account currency.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.user.LocalTransactionItemData;
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse;
import co.torvalix.lib.common.v2.util.StringUtils;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemTransactionWithdrawBinding;
import co.torvalix.user.v2.ui.assets.WithdrawCallback;

public final class TransactionWithdrawHolder extends BaseBindingAdapter<LocalTransactionItemData, M11ItemTransactionWithdrawBinding> {
   public final WithdrawCallback listener;

   public TransactionWithdrawHolder(WithdrawCallback listener) {
      this.listener = listener;
   }

   /**
    * The switch icon's click handler calls refresh on the callback. It does nothing when no
    * callback was given.
    */
   public static final void onSwitchClicked$lambda$0(TransactionWithdrawHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      WithdrawCallback callback = holder.listener;
      if (callback != null) {
         callback.refresh();
      }

   }

   /**
    * The request text's click handler calls onLoadFailed on the callback. It does nothing when no
    * callback was given.
    */
   public static final void onWithdrawClicked$lambda$1(TransactionWithdrawHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      WithdrawCallback callback = holder.listener;
      if (callback != null) {
         callback.onLoadFailed();
      }

   }

   public void bindTransaction(BaseBindingAdapter.BannerViewHolder holder, LocalTransactionItemData item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      M11ItemTransactionWithdrawBinding binding = (M11ItemTransactionWithdrawBinding)holder.getBinding();
      // Listeners are set on every bind, so a recycled row always calls back into this adapter's
      // listener.
      binding.ivWithdrawSwitch.setOnClickListener(view -> onSwitchClicked$lambda$0(this, view));
      binding.tvWithdrawRequest.setOnClickListener(view -> onWithdrawClicked$lambda$1(this, view));
      WithdrawCallback callback = this.listener;
      // decimals starts at 0. Only channel 101 keeps it at 0; every other branch below sets it to
      // 2.
      int decimals = 0;
      int diamondCount;
      if (callback != null) {
         diamondCount = callback.getChannel();
      } else {
         diamondCount = 0;
      }

      TextView tvDiamondCount = binding.tvDiamondCount;
      StringUtils stringUtils = StringUtils.INSTANCE;
      tvDiamondCount.setText(stringUtils.formatDecimals(diamondCount, 2));
      WithdrawCallback accountCallback = this.listener;
      WithdrawAccountNetResponse response;
      if (accountCallback != null) {
         response = accountCallback.getWithdrawAccount();
      } else {
         response = null;
      }

      TorvalixTextView tvWithdrawTypeBank = binding.tvWithdrawTypeBank;
      Intrinsics.checkNotNullExpressionValue(tvWithdrawTypeBank, "tvWithdrawTypeBank");
      // The bank label is hidden first so a recycled row does not keep it from an earlier bind.
      // Only channel 101 shows it again.
      ActionExtendKt.setVisibleOrGone(tvWithdrawTypeBank, false);
      int channel;
      if (response != null) {
         channel = response.getChannel();
      } else {
         // A missing account gives -1, which falls through to the default branch with no icon and
         // 2 decimals.
         channel = -1;
      }

      // Channel 6 shows the CNY icon with 2 decimals, and 7 shows the USD icon with 2 decimals.
      // Channel 101 shows the KRW icon and the bank label with 0 decimals. Any other channel
      // clears the icon and uses 2 decimals.
      if (channel != 6) {
         if (channel != 7) {
            if (channel != 101) {
               binding.ivWithdrawType.setImageDrawable(null);
               binding.tvWithdrawCount.setText("\u2248 0");
               decimals = 2;
            } else {
               tvWithdrawTypeBank = binding.tvWithdrawTypeBank;
               Intrinsics.checkNotNullExpressionValue(tvWithdrawTypeBank, "tvWithdrawTypeBank");
               ActionExtendKt.setVisibleOrGone(tvWithdrawTypeBank, true);
               binding.ivWithdrawType.setImageResource(R.drawable.m11_icon_krw_00);
            }
         } else {
            binding.ivWithdrawType.setImageResource(R.drawable.m11_icon_usd_01);
            decimals = 2;
         }
      } else {
         binding.ivWithdrawType.setImageResource(R.drawable.m11_icon_cny_01);
         decimals = 2;
      }

      WithdrawCallback balanceCallback = this.listener;
      double balance;
      if (balanceCallback != null) {
         balance = balanceCallback.getBalance();
      } else {
         balance = 0.0D;
      }

      // The balance is formatted with the decimal count chosen by the channel branch above.
      String amount = stringUtils.formatDecimals(balance, decimals);
      TextView tvWithdrawCount = binding.tvWithdrawCount;
      StringBuilder text = new StringBuilder("\u2248 ");
      String currency;
      if (response != null) {
         currency = response.getCurrency();
      } else {
         currency = null;
      }

      // A null currency becomes "". For example, currency "USD" with amount "12.50" gives "≈ USD
      // 12.50", while no currency gives "≈ " followed by a second space and "12.50".
      if (currency == null) {
         currency = "";
      }

      text.append(currency);
      text.append(' ');
      text.append(amount);
      tvWithdrawCount.setText(text.toString());
   }

   @Override
   public M11ItemTransactionWithdrawBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The binding is inflated with attachToParent false, so the RecyclerView attaches the row
      // itself.
      M11ItemTransactionWithdrawBinding binding = M11ItemTransactionWithdrawBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      return binding;
   }

   @Override
   public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemTransactionWithdrawBinding> holder, LocalTransactionItemData item) {
      // All binding work is delegated to bindTransaction.
      this.bindTransaction(holder, item);
   }
}

/*
 * Binds TransactionNetResponse items into M11ItemTransactionBinding rows of a list built on
 * BaseBindingAdapter. createBinding inflates each row without attaching it to its parent.
 * onBindViewHolder hands each item to bindTransaction, which fills title, status, date and amount;
 * the optional WithdrawCallback only affects the title.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.user.TransactionNetResponse;
import co.torvalix.lib.common.v2.util.StringUtils;
import co.torvalix.user.v2.databinding.M11ItemTransactionBinding;
import co.torvalix.user.v2.ui.assets.WithdrawCallback;

public final class TransactionAdapter extends BaseBindingAdapter<TransactionNetResponse, M11ItemTransactionBinding> {
  public final WithdrawCallback listener;

  public TransactionAdapter(WithdrawCallback listener) {
    this.listener = listener;
  }

  @Override
  public M11ItemTransactionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    M11ItemTransactionBinding inflate = M11ItemTransactionBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
    return inflate;
  }

  @Override
  public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemTransactionBinding> holder, TransactionNetResponse item) {
    bindTransaction(holder, item);
  }

  public void bindTransaction(BaseBindingAdapter.BannerViewHolder holder, TransactionNetResponse item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    M11ItemTransactionBinding pageBinding = (M11ItemTransactionBinding) holder.getBinding();
    WithdrawCallback withdrawCallback = this.listener;
    // A null listener counts as not bound, so getTransactionTypeName is asked with false.
    boolean accountBound = withdrawCallback != null ? withdrawCallback.isAccountBound() : false;
    TextView textView = pageBinding.tvTitle;
    UserAccountHelper helper = UserAccountHelper.INSTANCE;
    Context context = pageBinding.getRoot().getContext();
    Intrinsics.checkNotNullExpressionValue(context, "root.context");
    textView.setText(helper.getTransactionTypeName(context, item.getKind(), accountBound));
    // Status is always set to empty text, so a reused row never keeps an earlier item's status.
    pageBinding.tvStatus.setText("");
    // The 1000L factor keeps the multiplication in long arithmetic; the pattern asks for
    // month/day/year with 24-hour time.
    pageBinding.tvDate.setText(StringUtils.INSTANCE.formatTimestamp(item.getListedAt() * 1000L, "MM/dd/yyyy HH:mm:ss"));
    // Only positive amounts get a "+", and a space always follows it: amount 5 gives "+", a space,
    // then formatDecimals' two-decimal text, while 0 or a negative amount begins with just the
    // space.
    pageBinding.tvCount.setText((item.getAmount() > 0 ? "+" : "") + " " + StringUtils.INSTANCE.formatDecimals(item.getAmount(), 2));
  }
}

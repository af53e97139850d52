/*
 * Adapter for patron rows: each SimplePatronsUserNetResponse gets its avatar, a name line with an
 * optional country icon in front, a diamond count to two decimals, and a row click that asks the
 * listener to open that user's profile by hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse;
import co.torvalix.lib.common.v2.databinding.M12ItemDetailPatronsUserBinding;
import co.torvalix.lib.common.v2.util.StringUtils;

public final class DetailPatronsUserAdapter extends BaseBindingAdapter<SimplePatronsUserNetResponse, M12ItemDetailPatronsUserBinding> {
  /**
   * Can be null; onPatronClick checks it, so rows then ignore clicks.
   */
  public final PatronClickListener listener;

  public DetailPatronsUserAdapter(PatronClickListener listener) {
    this.listener = listener;
  }

  /**
   * Static click target for the lambda in bindPatron; the hash sent is that of the item captured
   * at the row's latest bind.
   */
  public static final void onPatronClick(DetailPatronsUserAdapter this$0, SimplePatronsUserNetResponse $item, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($item, "$item");
    PatronClickListener clickListener = this$0.listener;
    if (clickListener != null) {
      clickListener.openUserProfile($item.getHash());
    }
  }

  @Override
  public M12ItemDetailPatronsUserBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    M12ItemDetailPatronsUserBinding binding = M12ItemDetailPatronsUserBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    return binding;
  }

  public void bindPatron(BaseBindingAdapter.BannerViewHolder holder, final SimplePatronsUserNetResponse item) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(item, "item");
    M12ItemDetailPatronsUserBinding binding = (M12ItemDetailPatronsUserBinding) holder.getBinding();
    UserInfoSpans spans = UserInfoSpans.INSTANCE;
    spans.bindAvatar(item, binding.ivUserAvatar);
    // The name line is built from spans so an icon and the styled user name share one TextView.
    SpannableStringBuilder builder = new SpannableStringBuilder();
    Context context = binding.getRoot().getContext();
    Intrinsics.checkNotNullExpressionValue(context, "root.context");
    // 有国家标识时放在用户名前，并以空格分隔
    SpannableString countrySpan = spans.buildCountryIcon(context, item.getCountry(), true);
    // When buildCountryIcon returns null, the name starts the line with no leading space.
    if (countrySpan != null) {
      builder.append(countrySpan);
      builder.append(" ");
    }
    Context nameContext = binding.getRoot().getContext();
    Intrinsics.checkNotNullExpressionValue(nameContext, "root.context");
    builder.append(spans.buildUserName(nameContext, item));
    binding.tvUserName.setText(builder);
    // Two decimals, the formatter's default.
    binding.tvCount.setText(StringUtils.INSTANCE.formatDecimals(item.getDiamonds(), 2));
    // A new listener is set on every bind, replacing the one from the row's previous item, since
    // recycled views are reused for other items.
    binding.getRoot().setOnClickListener(view -> onPatronClick(this, item, view));
  }

  @Override
  public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M12ItemDetailPatronsUserBinding> holder, SimplePatronsUserNetResponse item) {
    this.bindPatron(holder, item);
  }
}

/*
 * Adapter that inflates a language title row and sets its text from the item's type: type 1 shows
 * the move label, type 2 the add label, and any other type an empty string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.bean.user.LocalSettingLanguageData;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemLanguageTitleBinding;

public final class LanguageTitleAdapter extends BaseBindingAdapter<LocalSettingLanguageData, M11ItemLanguageTitleBinding> {

    @Override
    public M11ItemLanguageTitleBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves the attaching of the row to the list and keeps it out of the
        // container at this point.
        M11ItemLanguageTitleBinding inflate = M11ItemLanguageTitleBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        return inflate;
    }

    public void bindItem(BaseBindingAdapter.BannerViewHolder holder, LocalSettingLanguageData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        M11ItemLanguageTitleBinding binding = (M11ItemLanguageTitleBinding) holder.getBinding();
        TextView textView = binding.tvTitle;
        int type = item.getType();
        // Nested conditional: e.g. type 2 fails the first test and passes the second, so it reads
        // langset_label_add; type 3 gets empty text, which clears any title left on a reused row.
        textView.setText(
                type != 1 ? type != 2 ? "" : binding.getRoot().getContext().getString(R.string.langset_label_add)
                        : binding.getRoot().getContext().getString(R.string.langset_label_move));
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemLanguageTitleBinding> holder, LocalSettingLanguageData item) {
        // Delegates to bindItem, which does the actual binding.
        bindItem(holder, item);
    }
}

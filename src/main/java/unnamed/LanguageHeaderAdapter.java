/*
 * Binds the single header row of the study-language list. The bound LocalSettingLanguageData is
 * never read, and both texts are fixed string resources set again on every bind.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.user.LocalSettingLanguageData;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemLanguageSettingTitleBinding;

/**
 * Top row of the study-language list: title and how to use the list.
 */
public final class LanguageHeaderAdapter extends BaseBindingAdapter<LocalSettingLanguageData, M11ItemLanguageSettingTitleBinding> {

    @Override
    public M11ItemLanguageSettingTitleBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // A null inflater throws at once. A null container is allowed and only means the row gets
        // no parent layout params.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the list adds the row view itself.
        return M11ItemLanguageSettingTitleBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemLanguageSettingTitleBinding> holder, LocalSettingLanguageData item) {
        M11ItemLanguageSettingTitleBinding binding =
                holder.getBinding();
        binding.tvLangTitle.setText(R.string.langset_study_title);
        binding.tvLangSubtitle.setText(R.string.langset_study_desc);
    }
}

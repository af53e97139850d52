/*
 * Binds each LocalSettingLanguageData to one inflated row through BaseBindingAdapter.
 * onBindViewHolder takes the name from TorvalixDataManage by the item's language code and uses the
 * selected flag to choose the checked or unchecked icon and to show the move handle. showTop and
 * showBottom switch the masks. Every row shares one callback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.assist.TorvalixDataManage;
import co.torvalix.lib.common.v2.bean.user.LocalSettingLanguageData;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11ItemLanguageStudyBinding;

/**
 * One language row of the study-language list: its name, a tick when it is studied (with the drag
 * handle), rounded ends at the first and last row of its section. A tap hands the row's position to
 * the callback.
 */
public final class LanguageItemAdapter extends BaseBindingAdapter<LocalSettingLanguageData, M11ItemLanguageStudyBinding> {
    /**
     * May be null; taps are then ignored.
     */
    private final IntValueCallback callback;

    public LanguageItemAdapter(IntValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public M11ItemLanguageStudyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return M11ItemLanguageStudyBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemLanguageStudyBinding> holder, LocalSettingLanguageData item) {
        M11ItemLanguageStudyBinding binding =
                holder.getBinding();
        binding.tvText.setText(TorvalixDataManage.INSTANCE.getLanguageName(binding.getRoot().getContext(), item.getLang()));
        binding.ivAction.setImageResource(item.getSelectedFlag() ? R.drawable.l10_icon_checked_10 : R.drawable.l10_icon_checked_00);
        // INVISIBLE rather than GONE keeps the handle's space in the layout, whether or not the
        // row is selected.
        binding.ivMove.setVisibility(item.getSelectedFlag() ? View.VISIBLE : View.INVISIBLE);
        binding.ivMaskTop.setVisibility(item.getShowTop() ? View.VISIBLE : View.INVISIBLE);
        binding.ivMaskBottom.setVisibility(item.getShowBottom() ? View.VISIBLE : View.INVISIBLE);
        // This is the inverse of the bottom mask, so each row shows exactly one of ivMaskBottom
        // and viewBottom.
        binding.viewBottom.setVisibility(item.getShowBottom() ? View.INVISIBLE : View.VISIBLE);
        binding.viewBack.setOnClickListener(v -> {
            if (callback != null) {
                // The position is read at tap time, not at bind time, so it follows rows that have
                // moved since they were bound.
                callback.onValue(holder.getBindingAdapterPosition());
            }
        });
    }
}

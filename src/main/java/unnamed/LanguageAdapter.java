package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.torvalix.lib.common.bean.DataAss;
import co.torvalix.lib.common.v2.bean.common.LocalLanguageData;
import co.torvalix.lib.common.v2.databinding.L10ItemLanguageTextBinding;

/**
 * The language list of LanguagePickerDialog: one row a language (round flag and name). The store
 * (the dialog) holds the choice: a row is drawn selected when the store contains it, and a tap
 * stores it.
 */
public final class LanguageAdapter extends BaseAdapterHolder {
    public final LocalLanguageStore store;

    public LanguageAdapter(LocalLanguageStore store) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
        getAdapter().register(LocalLanguageData.class, new LanguageItemBinder());
    }

    public final class LanguageItemBinder extends BaseBindingAdapter<LocalLanguageData, L10ItemLanguageTextBinding> {
        @Override
        public L10ItemLanguageTextBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            return L10ItemLanguageTextBinding.inflate(inflater, container, false);
        }

        @Override
        public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<L10ItemLanguageTextBinding> holder, LocalLanguageData item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            L10ItemLanguageTextBinding binding = holder.getBinding();
            binding.ivFlag.setImageResource(DataAss.INSTANCE.getIconLangByRound(item.getLang()));
            binding.tvText.setText(item.getLangText());
            binding.getRoot().setSelected(store.contains(item));
            binding.getRoot().setOnClickListener(v -> store.store(item));
        }
    }
}

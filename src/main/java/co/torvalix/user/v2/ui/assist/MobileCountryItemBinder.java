/*
 * Binds one MobileCountryData row in a country list: it inflates the row, marks it selected when
 * the listener reports the item's country as selected, shows the country text and a "+"-prefixed
 * code, and forwards taps to the same listener. The listener is read at bind time and again at
 * click time, so a null listener yields unselected rows that ignore taps.
 */
package co.torvalix.user.v2.ui.assist;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.torvalix.lib.common.v2.bean.common.MobileCountryData;
import co.torvalix.user.v2.databinding.M11ItemCountryMobileBinding;

import unnamed.BaseBindingAdapter;

public final class MobileCountryItemBinder
        extends BaseBindingAdapter<MobileCountryData, M11ItemCountryMobileBinding> {

    /**
     * Public and non-final, so it can be replaced or cleared after construction; each bind and
     * each click reads its current value.
     */
    public MobileCountryListAdapter.CountrySelectListener listener;

    public MobileCountryItemBinder(MobileCountryListAdapter.CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public M11ItemCountryMobileBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching to the list, which adds the row view itself.
        M11ItemCountryMobileBinding binding = M11ItemCountryMobileBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        return binding;
    }

    @Override
    public void onBindViewHolder(BaseBindingAdapter.BannerViewHolder<M11ItemCountryMobileBinding> holder, final MobileCountryData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Selection is asked of the listener by country string rather than stored in the row, so a
        // row shows a changed selection only after it is bound again.
        boolean isSelected = listener != null && listener.isCountrySelected(item.getCountry());

        M11ItemCountryMobileBinding binding = holder.getBinding();
        binding.ivBack.setSelected(isSelected);
        binding.tvCountry.setText(item.getCountryText());
        // Example: a code of 81 is shown as "+81".
        binding.tvCountryCode.setText("+" + item.getCode());

        // The lambda captures the item bound now; a recycled row gets a new click listener on its
        // next bind, so a tap always reports the item currently shown.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onCountrySelected(item);
            }
        });
    }
}

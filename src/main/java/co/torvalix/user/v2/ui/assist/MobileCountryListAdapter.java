/*
 * Wraps MultiTypeAdapter with one binder for MobileCountryData rows and a method that swaps in a
 * whole new list; the listener given to the constructor goes to that binder, which both asks it
 * about selection and reports taps to it.
 */
package co.torvalix.user.v2.ui.assist;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.common.MobileCountryData;

import java.util.ArrayList;

import com.drakeet.multitype.MultiTypeAdapter;

public final class MobileCountryListAdapter extends MultiTypeAdapter {


    public MobileCountryListAdapter(CountrySelectListener listener) {
        // all constructor arguments left at their defaults
        super();
        // With only this type registered, every item passed to replaceData must be
        // MobileCountryData.
        register(MobileCountryData.class, new MobileCountryItemBinder(listener));
    }

    public final void replaceData(final ArrayList<MobileCountryData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        setItems(data);
        // A full refresh redraws every row, which also re-reads selection from the listener.
        notifyDataSetChanged();
    }

    /**
     * 国家选择动作监听器
     */
    public interface CountrySelectListener {
        void onCountrySelected(MobileCountryData data);

        boolean isCountrySelected(String s);
    }

}

/*
 * Shows countries in a RecyclerView list. setItems copies the given list and redraws every row.
 * Each bind asks the listener whether that row's code is the selected one, so the listener owns
 * the selection. A tap reports the code and then redraws all rows, so the mark follows the
 * listener's new answer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.assist.TorvalixDataManage;
import co.torvalix.lib.common.v2.bean.user.LocalCountryData;
import co.torvalix.user.v2.databinding.M11ItemCountryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Country list rows (flag, name, a mark on the selected one). The listener says which country is
 * selected and takes a tap.
 */
public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.Holder> {

    public interface CountryAdapterListener {
        boolean isSelectedCountry(String countryCode);

        void onCountrySelected(String countryCode);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final M11ItemCountryBinding binding;

        Holder(M11ItemCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final CountryAdapterListener listener;
    private final List<LocalCountryData> items = new ArrayList<>();

    public CountryAdapter(CountryAdapterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<LocalCountryData> countries) {
        items.clear();
        // The list is copied, so later changes to the caller's list reach the adapter only when
        // setItems is called again.
        items.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(M11ItemCountryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalCountryData country = items.get(position);
        holder.binding.tvText.setText(country.getName());
        holder.binding.ivFlag.setImageResource(
                TorvalixDataManage.INSTANCE.getCountryIconId(holder.itemView.getContext(), country.getCode()));
        holder.binding.ivCountry.setVisibility(
                listener != null && listener.isSelectedCountry(country.getCode()) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCountrySelected(country.getCode());
            }
            // Redraws every row, not just this one, because the previously selected row has to
            // drop its mark too. It also redraws when the listener is null.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

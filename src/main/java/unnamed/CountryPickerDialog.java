/*
 * Shows a bottom-anchored dialog that lists countries in a RecyclerView, with a search box that
 * filters them by name. setCountries loads the master list and shows it in full. Each text change
 * in the search box runs CountryFilter, which rebuilds the filtered list from the master list and
 * then hands it to the adapter. Both lists are fields shared by the dialog and its filter. The
 * adapter is created in the constructor so that setupViews can attach it.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.torvalix.lib.common.v2.bean.user.LocalCountryData;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.user.v2.databinding.M11DialogCountryBinding;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class CountryPickerDialog extends BaseBindingDialog {
   public CountryAdapter adapter;
   /**
    * Master list. Only setCountries changes it, and filtering only reads it.
    */
   public ArrayList allCountries;
   /**
    * Rebuilt in place on every filter pass and then given to the adapter.
    */
   public ArrayList filteredCountries;
   public CountryFilter filter;

   public final void setCountries(ArrayList data) {
      this.allCountries.clear();
      this.allCountries.addAll(data);
      // Shows the full list. A search that is already typed is not reapplied until the text
      // changes again.
      this.adapter.setItems(this.allCountries);
   }

   @Override
   public void setupViews(Context context) {
      ((M11DialogCountryBinding)this.getMBinding()).rvList.setLayoutManager(new LinearLayoutManager(context));
      ((M11DialogCountryBinding)this.getMBinding()).rvList.setAdapter(this.adapter);
      DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes;
      if (window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      if (attributes != null) {
         attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
      }

      if (attributes != null) {
         // Integer math multiplies before dividing, so a 2400-pixel screen gives 2400*4/5 = 1920
         // pixels of dialog height.
         attributes.height = displayMetrics.heightPixels * 4 / 5;
      }

      if (attributes != null) {
         attributes.gravity = Gravity.BOTTOM;
      }

      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         // The edited attributes only take effect once they are set back on the window. With no
         // window, nothing changes.
         currentWindow.setAttributes(attributes);
      }

      this.bindSearch();
   }

   public final void bindSearch() {
      TextView etCountry = ((M11DialogCountryBinding)this.getMBinding()).etCountry;
      etCountry.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            // Each edit starts an asynchronous filter pass, and Filter drops older pending
            // requests in favour of the latest one.
            CountryPickerDialog.this.filter.filter(editable);
         }

         @Override
         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence text, int start, int before, int count) {
         }
      });
   }

   @Override
   public M11DialogCountryBinding getViewBinding() {
      M11DialogCountryBinding binding = M11DialogCountryBinding.inflate(LayoutInflater.from(this.getContext()));
      return binding;
   }

   public CountryPickerDialog(Context context, CountryAdapter.CountryAdapterListener action) {
      super(context);
      this.adapter = new CountryAdapter(action);
      this.allCountries = new ArrayList();
      this.filteredCountries = new ArrayList();
      this.filter = new CountryFilter();
   }

   public final class CountryFilter extends Filter {
      @Override
      public Filter.FilterResults performFiltering(CharSequence constraint) {
         // A null constraint is treated as empty and surrounding whitespace is trimmed, so a
         // search of only spaces shows every country.
         CharSequence query = StringsKt.trim(constraint == null ? "" : constraint);
         CountryPickerDialog.this.filteredCountries.clear();
         if (TextUtils.isEmpty(query)) {
            CountryPickerDialog.this.filteredCountries.addAll(CountryPickerDialog.this.allCountries);
         } else {
            for (LocalCountryData country : (ArrayList<LocalCountryData>)CountryPickerDialog.this.allCountries) {
               // Case-insensitive substring match on the country name. For example, "KING" matches
               // "United Kingdom".
               if (StringsKt.contains(country.getName(), query, true)) {
                  CountryPickerDialog.this.filteredCountries.add(country);
               }
            }
         }

         Filter.FilterResults results = new Filter.FilterResults();
         // The filtered list itself lives in filteredCountries. The value set here is only a
         // non-null marker.
         results.values = Boolean.TRUE;
         return results;
      }

      @Override
      public void publishResults(CharSequence constraint, Filter.FilterResults results) {
         // Per the Filter contract, this runs on the UI thread after filtering finishes, so the
         // adapter is updated there.
         CountryPickerDialog.this.adapter.setItems(CountryPickerDialog.this.filteredCountries);
      }
   }
}

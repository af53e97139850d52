/*
 * Full-screen bottom dialog that lists languages, lets the user search them by display name and
 * passes the chosen language code to a callback. setLanguages fills allLanguages with
 * LocalLanguageData whose text comes from DataAss. The adapter is built with this dialog as its
 * LocalLanguageStore, and store records the picked row. Typing in the search field runs the
 * Filter, which rebuilds filteredLanguages and hands that list to the adapter. The affirm button's
 * label follows selectedLang, and pressing the button sends selectedLang to affirmCallback and
 * closes the dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.bean.DataAss;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.LocalLanguageData;
import co.torvalix.lib.common.v2.databinding.L10DialogLanguageNativeBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class LanguagePickerDialog extends BaseBindingDialog implements LocalLanguageStore {
    /**
     * Receives the selected language code on affirm; if setLanguages was never called, that code
     * is an empty string.
     */
    public final Function1 affirmCallback;
    public LanguageAdapter adapter;
    /**
     * Every language given to setLanguages; the filter searches this list and not the filtered
     * one, so a query works the same whether it is being narrowed or widened.
     */
    public ArrayList allLanguages;
    public Filter filter;
    /**
     * Written by the filter's matching step and read by publishResults, which passes it to the
     * adapter.
     */
    public ArrayList filteredLanguages;
    public final String hint;
    /**
     * Language code of the current choice; it starts empty and is compared by equality in
     * contains.
     */
    public String selectedLang;

    public static final void onCloseClick(LanguagePickerDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final void onAffirmClick(LanguagePickerDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // selectedLang is read at click time, so the callback gets the last stored row, or the
        // nativeLang from setLanguages if the user picked nothing.
        this$0.affirmCallback.invoke(this$0.selectedLang);
        this$0.dismiss();
    }

    @Override // unnamed.LocalLanguageStore
    public boolean contains(LocalLanguageData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return Intrinsics.areEqual(this.selectedLang, data.getLang());
    }

    @Override // unnamed.LocalLanguageStore
    public void store(LocalLanguageData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.selectedLang = data.getLang();
        // After the new code is set, the adapter is notified and the affirm label is rebuilt, so
        // the list and the button show the same choice.
        this.adapter.notifyDataChanged();
        updateAffirmText();
    }

    public final void setLanguages(ArrayList data, String nativeLang) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(nativeLang, "nativeLang");
        // nativeLang becomes the selection even if it is not in data; in that case no row matches
        // contains.
        this.selectedLang = nativeLang;
        // Clearing first makes repeated calls replace the list instead of appending to it.
        this.allLanguages.clear();
        L10DialogLanguageNativeBinding binding = (L10DialogLanguageNativeBinding) getMBinding();
        Iterator it = data.iterator();
        while (it.hasNext()) {
            String lang = (String) it.next();
            // The display text starts empty and is filled on the next line from DataAss; the
            // search filter matches against that text.
            LocalLanguageData localLanguageData = new LocalLanguageData(lang, "");
            DataAss dataAss = DataAss.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            localLanguageData.setLangText(dataAss.getStringLangName(context, lang));
            this.allLanguages.add(localLanguageData);
        }
        // The full list is shown whatever text is already in the search field, because filtering
        // only runs again when that text changes.
        this.adapter.setItems(this.allLanguages);
        updateAffirmText();
    }

    /**
     * Sets the affirm button text by putting the display name of selectedLang into the
     * contribute_lang_setting_btn template as its single format argument.
     */
    public final void updateAffirmText() {
        L10DialogLanguageNativeBinding binding = (L10DialogLanguageNativeBinding) getMBinding();
        Context context = binding.getRoot().getContext();
        DataAss dataAss = DataAss.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(context, "rootContext");
        String stringLangName = dataAss.getStringLangName(context, this.selectedLang);
        TextView textView = binding.tvListAffirm;
        String template = context.getString(R.string.contribute_lang_setting_btn);
        Intrinsics.checkNotNullExpressionValue(template, "rootContext.getString(R.\u2026tribute_lang_setting_btn)");
        String format = String.format(template, Arrays.copyOf(new Object[]{stringLangName}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        textView.setText(format);
    }

    @Override
    public void setupViews(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Width and height both fill the parent and the content is pinned to the bottom; the
        // changed attributes are then written back with setAttributes.
        WindowManager.LayoutParams layoutParams = null;
        Window window = getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
        } else {
            layoutParams = null;
        }
        // If there is no window, nothing is applied.
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
        setCancelable(true);
        L10DialogLanguageNativeBinding binding = (L10DialogLanguageNativeBinding) getMBinding();
        RecyclerView rvList = binding.rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        this.adapter.attachRecyclerView(rvList);
        binding.ivListClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LanguagePickerDialog.onCloseClick(LanguagePickerDialog.this, view);
            }
        });
        binding.tvListAffirm.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LanguagePickerDialog.onAffirmClick(LanguagePickerDialog.this, view);
            }
        });
        binding.etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                // Each edit runs the filter again with the full current text; Android's Filter
                // matches off the main thread and then publishes the result on it.
                LanguagePickerDialog.this.filter.filter(s);
            }
        });
        // TextUtils.isEmpty is also true for null, so a null or empty hint leaves the layout's own
        // hint in place.
        if (!TextUtils.isEmpty(this.hint)) {
            binding.etSearchInput.setHint(this.hint);
        }
    }

    public LanguagePickerDialog(Context context, String hint, Function1 affirmCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(affirmCallback, "affirmCallback");
        this.hint = hint;
        this.affirmCallback = affirmCallback;
        this.adapter = new LanguageAdapter(this);
        this.allLanguages = new ArrayList();
        this.filteredLanguages = new ArrayList();
        this.selectedLang = "";
        this.filter = new Filter() {
            @Override // android.widget.Filter
            public Filter.FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is treated as empty and surrounding whitespace is trimmed, so
                // a query made only of spaces shows every language.
                CharSequence trimmed = StringsKt.trim(constraint == null ? "" : constraint);
                LanguagePickerDialog.this.filteredLanguages.clear();
                if (TextUtils.isEmpty(trimmed)) {
                    LanguagePickerDialog.this.filteredLanguages.addAll(LanguagePickerDialog.this.allLanguages);
                } else {
                    Iterator it = LanguagePickerDialog.this.allLanguages.iterator();
                    while (it.hasNext()) {
                        LocalLanguageData localLanguageData = (LocalLanguageData) it.next();
                        // Case-insensitive substring match on the display name; for example, "eng"
                        // keeps "English".
                        if (StringsKt.contains(localLanguageData.getLangText(), trimmed, true)) {
                            LanguagePickerDialog.this.filteredLanguages.add(localLanguageData);
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // publishResults ignores the returned results and reads filteredLanguages
                // directly, so the value set here carries no data.
                filterResults.values = Boolean.TRUE;
                return filterResults;
            }

            @Override // android.widget.Filter
            public void publishResults(CharSequence constraint, Filter.FilterResults results) {
                LanguagePickerDialog.this.adapter.setItems(LanguagePickerDialog.this.filteredLanguages);
            }
        };
    }

    @Override
    public L10DialogLanguageNativeBinding getViewBinding() {
        L10DialogLanguageNativeBinding binding = L10DialogLanguageNativeBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }
}

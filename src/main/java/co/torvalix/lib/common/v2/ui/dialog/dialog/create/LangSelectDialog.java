/*
 * Bottom-anchored, full-window dialog for picking a speech language. showLangs feeds two adapters:
 * the full list, narrowed by the search box through langFilter, and a short default list of up to
 * five user languages followed by a "more" entry. Both adapters call back through
 * SpeechLangCallback. onLangClick switches between the default and full views and updates the
 * selection; isLangSelected lets each row mark itself. updateSelection keeps the confirm buttons
 * in step with whether the pick is the native language. The confirm buttons hand the selection to
 * LangSelectListener, and only the close buttons dismiss the dialog.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Paint;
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

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.media.SpeechLangData;
import co.torvalix.lib.common.v2.databinding.M12DialogRecordLangBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.text.StringsKt;

import unnamed.BaseAdapterHolder;
import unnamed.SpeechLangAdapters;
import unnamed.SpeechLangCallback;

public final class LangSelectDialog extends BaseBindingDialog
        implements SpeechLangCallback
{
    /**
     * Receives both confirm actions together with this dialog, so the caller decides whether to
     * dismiss.
     */
    public final LangSelectListener listener;
    /**
     * The four custom strings replace layout defaults only when non-empty. A non-empty affirmText
     * also stops updateSelection from rewriting the confirm text and toggling the native button.
     */
    public final String title;
    public final String description;
    public final String affirmText;
    public final String hintText;
    /**
     * Current pick, possibly null. It is written by showLangs and updateSelection and read by
     * isLangSelected and the confirm click.
     */
    public SpeechLangData selectedLang;
    public SpeechLangAdapters listAdapter;
    public SpeechLangAdapters defaultAdapter;
    /**
     * Private copy of the list given to showLangs; the filter searches this list.
     */
    public ArrayList allLangs;
    /**
     * Reused list that publishResults empties and refills on each search.
     */
    public ArrayList filteredLangs;
    /**
     * Default picks plus a trailing "more" entry. onLangClick never lets it grow beyond six
     * entries.
     */
    public ArrayList defaultLangs;
    /**
     * Code of the user's native language, compared with the selection; it stays empty until
     * showLangs sets it.
     */
    public String nativeLang;
    public Filter langFilter;

    public LangSelectDialog(Context context, LangSelectListener action, String title, String description, String affirmText, String hintText)
    {
        super(context);
        this.listener = action;
        this.title = title;
        this.description = description;
        this.affirmText = affirmText;
        this.hintText = hintText;
        this.listAdapter = new SpeechLangAdapters(this);
        this.defaultAdapter = new SpeechLangAdapters(this);
        this.allLangs = new ArrayList();
        this.filteredLangs = new ArrayList();
        this.defaultLangs = new ArrayList();
        this.nativeLang = "";
        this.langFilter = new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                // A null constraint counts as empty, and whitespace is trimmed, so a blank search
                // returns every language.
                CharSequence name = StringsKt.trim(constraint != null ? constraint : "");
                // Android's Filter runs performFiltering on a worker thread. The result is built
                // into a new list and passed back through FilterResults.
                ArrayList source = LangSelectDialog.this.allLangs;
                ArrayList matched = new ArrayList();
                if (TextUtils.isEmpty(name)) {
                    matched.addAll(source);
                } else {
                    for (SpeechLangData it : (ArrayList<SpeechLangData>) source) {
                        // Case-insensitive substring match on the display name, so "ENG" matches
                        // "English".
                        if (StringsKt.contains(it.getLangName(), name, true)) {
                            matched.add(it);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                // publishResults copies the returned list into filteredLangs on the main thread.
                results.values = matched;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Clearing and refilling keeps the same list instance that was handed to the
                // adapter.
                LangSelectDialog.this.filteredLangs.clear();
                LangSelectDialog.this.filteredLangs.addAll((ArrayList) filterResults.values);
                LangSelectDialog.this.listAdapter.setItems(LangSelectDialog.this.filteredLangs);
            }
        };
    }

    @Override
    public M12DialogRecordLangBinding getViewBinding() {
        M12DialogRecordLangBinding binding = M12DialogRecordLangBinding.inflate(LayoutInflater.from(this.getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }

    @Override
    public void setupViews(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            // MATCH_PARENT for both width and height, with Gravity.BOTTOM, so the
            // dialog fills the window anchored at the bottom.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (params != null) {
            params.gravity = Gravity.BOTTOM;
        }

        Window window1 = this.getWindow();
        if (window1 != null) {
            window1.setAttributes(params);
        }

        // Back presses and outside taps are ignored, so the dialog closes only through its close
        // buttons or the listener.
        this.setCancelable(false);
        M12DialogRecordLangBinding mbinding = (M12DialogRecordLangBinding)this.getMBinding();
        BaseAdapterHolder listAdapter = this.listAdapter;
        RecyclerView rvList = mbinding.rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        listAdapter.attachRecyclerView(rvList);
        SpeechLangAdapters defaultAdapter = this.defaultAdapter;
        RecyclerView rvDefaultList = mbinding.rvDefaultList;
        Intrinsics.checkNotNullExpressionValue(rvDefaultList, "rvDefaultList");
        defaultAdapter.attachRecyclerView(rvDefaultList);
        TextView etName = mbinding.etName;
        Intrinsics.checkNotNullExpressionValue(etName, "etName");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the filter on the whole text, and the newer result replaces the
                // older one when published.
                LangSelectDialog.this.langFilter.filter(s);
            }
        });
        // tvAffirm does nothing until a language is selected; tvAffirmNative always calls
        // onNativeSelected.
        mbinding.tvAffirm.setOnClickListener(view -> onAffirmClicked(this, view));
        mbinding.tvAffirmNative.setOnClickListener(view -> onAffirmNativeClicked(this, view));
        mbinding.ivMdrlClose.setOnClickListener(view -> onCloseClicked(this, view));
        // Both top-back icons are wired: BackTop2 dismisses the dialog, while BackTop1 only
        // returns from the full list to the defaults.
        mbinding.ivMDRLBackTop2.setOnClickListener(view -> onBackTop2Clicked(this, view));
        mbinding.ivMDRLBackTop1.setOnClickListener(view -> onBackTop1Clicked(this, view));
        // Anti-aliasing is set again because setFlags replaces all existing paint flags.
        mbinding.tvAffirmNative.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mbinding.tvAffirmNative.getPaint().setAntiAlias(true);
        // Each custom string replaces the layout default only when non-empty. Without a
        // description its view is hidden.
        if (!TextUtils.isEmpty(this.title)) {
            mbinding.tvDefaultTitle.setText(this.title);
        }

        if (!TextUtils.isEmpty(this.hintText)) {
            mbinding.etName.setHint(this.hintText);
        }

        if (!TextUtils.isEmpty(this.affirmText)) {
            mbinding.tvAffirm.setText(this.affirmText);
        }

        if (!TextUtils.isEmpty(this.description)) {
            mbinding.tvDefaultDesc.setText(this.description);
            mbinding.tvDefaultDesc.setVisibility(View.VISIBLE);
        } else {
            mbinding.tvDefaultDesc.setVisibility(View.GONE);
        }

    }

    /**
     * Called by both adapters when a row is tapped.
     */
    @Override
    public void onLangClick(SpeechLangData langData) {
        Intrinsics.checkNotNullParameter(langData, "langData");
        // The "more" entry changes no selection; it only reveals the full searchable list.
        if (langData.isLastMore()) {
            ((M12DialogRecordLangBinding)this.getMBinding()).groupDefault.setVisibility(View.GONE);
            ((M12DialogRecordLangBinding)this.getMBinding()).groupList.setVisibility(View.VISIBLE);
        } else {
            // A tap on the default list only changes the selection.
            if (((M12DialogRecordLangBinding)this.getMBinding()).groupDefault.getVisibility() == View.VISIBLE) {
                this.updateSelection(langData);
                return;
            }

            // A tap on the full list selects the language, returns to the defaults, and then
            // merges the choice into them.
            this.updateSelection(langData);
            ((M12DialogRecordLangBinding)this.getMBinding()).groupDefault.setVisibility(View.VISIBLE);
            ((M12DialogRecordLangBinding)this.getMBinding()).groupList.setVisibility(View.GONE);
            final int old = this.defaultLangs.size();
            // Size 0 is possible only before showLangs runs, because showLangs always appends the
            // "more" entry.
            if (old == 0) {
                return;
            }

            // a language picked from the full list is added to the defaults unless already shown
            for (SpeechLangData it : (ArrayList<SpeechLangData>) this.defaultLangs) {
                // Comparison is by language code, and the "more" entry is skipped.
                if (!it.isLastMore() && Intrinsics.areEqual(it.getLang(), langData.getLang())) {
                    return;
                }
            }

            // Six means five picks plus "more". Slot 4 is replaced unless it holds the native
            // language, in which case slot 3 is replaced: [a,b,c,d,N,more] with x becomes
            // [a,b,c,x,N,more].
            if (old == 6) {
                if (Intrinsics.areEqual(((SpeechLangData)this.defaultLangs.get(4)).getLang(), this.nativeLang)) {
                    this.defaultLangs.set(3, langData);
                } else {
                    this.defaultLangs.set(4, langData);
                }
            } else if (old > 4) {
                // With five entries (four picks plus "more"), inserting at 4 keeps "more" last:
                // [a,b,c,d,more] with x becomes [a,b,c,d,x,more].
                this.defaultLangs.add(4, langData);
            } else {
                // With two to four entries the new pick goes first, e.g. [a,more] with x becomes
                // [x,a,more], so the list stays at or under six.
                this.defaultLangs.add(0, langData);
            }

            // defaultLangs is changed in place, so the adapter must be told to redraw.
            this.defaultAdapter.notifyDataChanged();
        }

    }

    @Override
    public boolean isLangSelected(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        SpeechLangData selected = this.selectedLang;
        String selectedCode;
        // A missing selection or missing code compares as an empty code.
        if (selected == null || (selectedCode = selected.getLang()) == null) {
            selectedCode = "";
        }
        return Intrinsics.areEqual(selectedCode, lang);
    }

    public final void showLangs(ArrayList data, String nativeLang, SpeechLangData selectedLang) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(nativeLang, "nativeLang");
        this.nativeLang = nativeLang;
        // Shallow copy, so the caller can change its own list without affecting the search source.
        this.allLangs = new ArrayList(data);
        this.listAdapter.setItems(this.allLangs);
        ((M12DialogRecordLangBinding)this.getMBinding()).groupDefault.setVisibility(View.VISIBLE);
        ((M12DialogRecordLangBinding)this.getMBinding()).groupList.setVisibility(View.GONE);
        this.defaultLangs.clear();
        for (SpeechLangData it : (ArrayList<SpeechLangData>) data) {
            // Takes the first five user languages in input order; later ones are skipped even
            // though the loop keeps running.
            if (this.defaultLangs.size() < 5 && it.isUserLang()) {
                this.defaultLangs.add(it);
            }
        }

        // The "more" entry always goes last, which is the order the slot rules in onLangClick
        // assume.
        SpeechLangData more = new SpeechLangData("", "");
        more.setLastMore(true);
        this.defaultLangs.add(more);
        this.defaultAdapter.setItems(this.defaultLangs);
        // Selection may be null, in which case updateSelection disables the confirm button.
        this.selectedLang = selectedLang;
        this.updateSelection(selectedLang);
    }

    public final void updateSelection(SpeechLangData langData) {
        this.selectedLang = langData;
        String langName = "";
        String lang;
        // A null selection or code becomes empty, which disables confirm below.
        if (langData == null || (lang = langData.getLang()) == null) {
            lang = "";
        }

        boolean isNative = Intrinsics.areEqual(this.nativeLang, lang);
        // The confirm text switches between the native and learning variants only when no custom
        // affirmText was given.
        if (TextUtils.isEmpty(this.affirmText)) {
            ((M12DialogRecordLangBinding)this.getMBinding()).tvAffirm
                    .setText(this.getContext()
                    .getString(isNative ? R.string.create_pop_lang_btn_native : R.string.create_pop_lang_btn_learn));
        }

        // Redraws the default rows so their selected marks follow the new choice.
        this.defaultAdapter.notifyDataChanged();
        if (TextUtils.isEmpty(this.affirmText)) {
            TorvalixTextView affirmNative = ((M12DialogRecordLangBinding)this.getMBinding()).tvAffirmNative;
            Intrinsics.checkNotNullExpressionValue(affirmNative, "mBinding.tvAffirmNative");
            // Shows the native button only for a native selection, and only without a custom
            // affirmText.
            ActionExtendKt.setDisplayed(affirmNative, isNative);
        }

        ((M12DialogRecordLangBinding)this.getMBinding()).tvAffirm.setEnabled(!TextUtils.isEmpty(lang));
        // The native button text is filled from the format string with the language name, or with
        // an empty name when none is available.
        if (isNative) {
            TextView tvAffirmNative = ((M12DialogRecordLangBinding)this.getMBinding()).tvAffirmNative;
            String format = this.getContext().getString(R.string.create_pop_lang_btn_native_edit);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.stri\u2026pop_lang_btn_native_edit)");
            Object[] args = new Object[1];
            if (langData != null) {
                String name = langData.getLangName();
                if (name != null) {
                    langName = name;
                }
            }

            args[0] = langName;
            // String.format uses the default locale here.
            String text = String.format(format, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
            tvAffirmNative.setText(text);
        }

    }

    /**
     * Does nothing without a selection. The dialog is passed along so the listener can dismiss it.
     */
    public static final void onAffirmClicked(LangSelectDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        SpeechLangData selected = dialog.selectedLang;
        if (selected != null) {
            dialog.listener.onLangSelected(selected, dialog);
        }

    }

    public static final void onAffirmNativeClicked(LangSelectDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.listener.onNativeSelected(dialog);
    }

    public static final void onCloseClicked(LangSelectDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public static final void onBackTop2Clicked(LangSelectDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public static final void onBackTop1Clicked(LangSelectDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        M12DialogRecordLangBinding mbinding = (M12DialogRecordLangBinding)dialog.getMBinding();
        mbinding.groupDefault.setVisibility(View.VISIBLE);
        mbinding.groupList.setVisibility(View.GONE);
    }

    /**
     * Implemented by the caller. Neither method is followed by a dismiss inside this class.
     */
    public interface LangSelectListener {

        void onLangSelected(SpeechLangData langData, LangSelectDialog dialog);

        void onNativeSelected(LangSelectDialog dialog);
    }
}

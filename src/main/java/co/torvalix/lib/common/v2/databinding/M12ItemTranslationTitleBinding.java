/*
 * Binds the layout m12_item_translation_title to an object exposing its ConstraintLayout root and
 * nine typed children: image views, text views and a DialogSentenceView. Creation always goes
 * through bind, either directly on an existing view or by way of the two inflate overloads. bind
 * walks the expected ids in a fixed order and produces a binding only when every child is present
 * with the declared type. The final public fields then give direct, null-free access to those
 * views for as long as the binding is kept.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

/**
 * Implements ViewBinding so that generic hosts can take this binding and obtain its root view
 * through getRoot.
 */
public final class M12ItemTranslationTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPlayAnim;

    @NonNull
    public final ImageView ivPlayIcon;

    @NonNull
    public final DialogSentenceView ssSentence;

    @NonNull
    public final TorvalixTextView tvSentenceLang;

    @NonNull
    public final TorvalixTextView tvTransLang;

    @NonNull
    public final TorvalixTextView tvTransLangOther;

    @NonNull
    public final ImageView viewSentenceBack;

    @NonNull
    public final ImageView viewSentenceBottom;

    @NonNull
    public final TorvalixTextView viewTitle;

    /**
     * Private, so a binding exists only after bind has found all nine children.
     */
    private M12ItemTranslationTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPlayAnim, @NonNull ImageView ivPlayIcon,
            @NonNull DialogSentenceView ssSentence, @NonNull TorvalixTextView tvSentenceLang,
            @NonNull TorvalixTextView tvTransLang, @NonNull TorvalixTextView tvTransLangOther,
            @NonNull ImageView viewSentenceBack, @NonNull ImageView viewSentenceBottom,
            @NonNull TorvalixTextView viewTitle) {
        this.rootView = rootView;
        this.ivPlayAnim = ivPlayAnim;
        this.ivPlayIcon = ivPlayIcon;
        this.ssSentence = ssSentence;
        this.tvSentenceLang = tvSentenceLang;
        this.tvTransLang = tvTransLang;
        this.tvTransLangOther = tvTransLangOther;
        this.viewSentenceBack = viewSentenceBack;
        this.viewSentenceBottom = viewSentenceBottom;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, already narrowed to ConstraintLayout by the cast there.
        return rootView;
    }

    @NonNull
    public static M12ItemTranslationTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no parent layout params are created and the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemTranslationTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated layout, not the parent, is what gets returned
        // and bound.
        View root = inflater.inflate(R.layout.m12_item_translation_title, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Passing through bind validates the inflated layout, so a missing child fails at
        // inflation time.
        return bind(root);
    }

    @NonNull
    public static M12ItemTranslationTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            // The nine lookups stop at the first absent id. If view_sentence_back and view_title
            // were both missing, the search stops at view_sentence_back and the message names only
            // that id. Views are searched beneath rootView, not rootView itself.
            id = R.id.iv_play_anim;
            ImageView ivPlayAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayAnim == null) {
                break missingId;
            }

            id = R.id.iv_play_icon;
            ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.ss_sentence;
            // The found view is cast to DialogSentenceView on assignment, so an ss_sentence view
            // of another class throws ClassCastException rather than reporting a missing view.
            DialogSentenceView ssSentence = ViewBindings.findChildViewById(rootView, id);
            if (ssSentence == null) {
                break missingId;
            }

            id = R.id.tv_sentence_lang;
            TorvalixTextView tvSentenceLang = ViewBindings.findChildViewById(rootView, id);
            if (tvSentenceLang == null) {
                break missingId;
            }

            id = R.id.tv_trans_lang;
            TorvalixTextView tvTransLang = ViewBindings.findChildViewById(rootView, id);
            if (tvTransLang == null) {
                break missingId;
            }

            id = R.id.tv_trans_lang_other;
            TorvalixTextView tvTransLangOther = ViewBindings.findChildViewById(rootView, id);
            if (tvTransLangOther == null) {
                break missingId;
            }

            id = R.id.view_sentence_back;
            ImageView viewSentenceBack = ViewBindings.findChildViewById(rootView, id);
            if (viewSentenceBack == null) {
                break missingId;
            }

            id = R.id.view_sentence_bottom;
            ImageView viewSentenceBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewSentenceBottom == null) {
                break missingId;
            }

            id = R.id.view_title;
            TorvalixTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException after all nine children were found.
            return new M12ItemTranslationTitleBinding((ConstraintLayout) rootView, ivPlayAnim,
                    ivPlayIcon, ssSentence, tvSentenceLang, tvTransLang, tvTransLangOther,
                    viewSentenceBack, viewSentenceBottom, viewTitle);
        }
        // Only a break reaches this line, with id still naming the absent view; getResourceName
        // turns that integer into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so code that tolerates a broken layout must
        // catch exactly that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

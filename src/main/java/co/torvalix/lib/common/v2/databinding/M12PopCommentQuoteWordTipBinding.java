/*
 * Binds the m12_pop_comment_quote_word_tip layout to typed fields for its back image, its text and
 * its top arrow image. inflate builds the layout and calls bind, which looks up the three children
 * by id in that order. bind then constructs the binding, or throws naming the first child it
 * cannot find.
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

public final class M12PopCommentQuoteWordTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewBack;

    @NonNull
    public final TorvalixTextView viewText;

    @NonNull
    public final ImageView viewTopArrow;

    private M12PopCommentQuoteWordTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewBack,
            @NonNull TorvalixTextView viewText, @NonNull ImageView viewTopArrow) {
        this.rootView = rootView;
        this.viewBack = viewBack;
        this.viewText = viewText;
        this.viewTopArrow = viewTopArrow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12PopCommentQuoteWordTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12PopCommentQuoteWordTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params, and attaching is left to addView, so
        // one path serves both attached and detached use; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.m12_pop_comment_quote_word_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12PopCommentQuoteWordTipBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for the message: when view_back and view_top_arrow are both absent, the
        // first lookup already breaks, so only view_back is reported.
        missingId: {
            id = R.id.view_back;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.view_text;
            TorvalixTextView viewText = ViewBindings.findChildViewById(rootView, id);
            if (viewText == null) {
                break missingId;
            }

            id = R.id.view_top_arrow;
            ImageView viewTopArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewTopArrow == null) {
                break missingId;
            }

            // The cast of the root assumes a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new M12PopCommentQuoteWordTipBinding((ConstraintLayout) rootView, viewBack, viewText, viewTopArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of an inflated dialog layout, with a ConstraintLayout root and ten required
 * children, to public final fields. The inflate overloads create the layout and delegate to bind.
 * bind finds each child in a fixed order and constructs the binding only after every one is
 * present. On the first missing id it throws instead of returning, so a returned instance never
 * holds a null field.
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

/**
 * Holds references only; setting text, images or click listeners on these views is left to the
 * code that obtains the binding.
 */
public final class L10DialogAppScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * This field and viewAppScore are declared as ImageView despite the "view" prefix, so the
     * layout must give both ids an ImageView or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView viewAppFeedback;

    @NonNull
    public final ImageView viewAppScore;

    /**
     * The four text fields use the custom text view type, and the view with each of these ids must
     * be that type or a subclass of it.
     */
    @NonNull
    public final TorvalixTextView viewFeedbackDesc;

    @NonNull
    public final ImageView viewFeedbackIcon;

    @NonNull
    public final TorvalixTextView viewFeedbackTitle;

    @NonNull
    public final TorvalixTextView viewScoreDesc;

    @NonNull
    public final ImageView viewScoreIcon;

    @NonNull
    public final TorvalixTextView viewScoreTitle;

    @NonNull
    public final TorvalixTextView viewTitle;

    /**
     * Only bind calls this, after all eleven arguments, the root plus ten children, have been
     * checked for null.
     */
    private L10DialogAppScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView viewAppFeedback, @NonNull ImageView viewAppScore,
            @NonNull TorvalixTextView viewFeedbackDesc, @NonNull ImageView viewFeedbackIcon,
            @NonNull TorvalixTextView viewFeedbackTitle, @NonNull TorvalixTextView viewScoreDesc,
            @NonNull ImageView viewScoreIcon, @NonNull TorvalixTextView viewScoreTitle,
            @NonNull TorvalixTextView viewTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.viewAppFeedback = viewAppFeedback;
        this.viewAppScore = viewAppScore;
        this.viewFeedbackDesc = viewFeedbackDesc;
        this.viewFeedbackIcon = viewFeedbackIcon;
        this.viewFeedbackTitle = viewFeedbackTitle;
        this.viewScoreDesc = viewScoreDesc;
        this.viewScoreIcon = viewScoreIcon;
        this.viewScoreTitle = viewScoreTitle;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object bind received, cast once there, so repeated calls return one stable
        // instance.
        return rootView;
    }

    @NonNull
    public static L10DialogAppScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller is responsible for
        // placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogAppScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because with true
        // LayoutInflater would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.l10_dialog_app_score, parent, false);
        if (attachToParent) {
            // This dereferences parent directly, so a null parent together with attachToParent
            // true ends in NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10DialogAppScoreBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block acts as a single exit for every failed lookup. Because id is
        // reassigned just before each search, id at the break is the first missing one. For
        // example, if iv_close is absent, the first lookup fails and the error names iv_close
        // without any later id being tried.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.view_app_feedback;
            ImageView viewAppFeedback = ViewBindings.findChildViewById(rootView, id);
            if (viewAppFeedback == null) {
                break missingId;
            }

            id = R.id.view_app_score;
            ImageView viewAppScore = ViewBindings.findChildViewById(rootView, id);
            if (viewAppScore == null) {
                break missingId;
            }

            id = R.id.view_feedback_desc;
            TorvalixTextView viewFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackDesc == null) {
                break missingId;
            }

            id = R.id.view_feedback_icon;
            ImageView viewFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackIcon == null) {
                break missingId;
            }

            id = R.id.view_feedback_title;
            TorvalixTextView viewFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackTitle == null) {
                break missingId;
            }

            id = R.id.view_score_desc;
            TorvalixTextView viewScoreDesc = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreDesc == null) {
                break missingId;
            }

            id = R.id.view_score_icon;
            ImageView viewScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreIcon == null) {
                break missingId;
            }

            id = R.id.view_score_title;
            TorvalixTextView viewScoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewScoreTitle == null) {
                break missingId;
            }

            id = R.id.view_title;
            TorvalixTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            // Only reached when all ten children were found; the cast requires the root passed to
            // bind to be a ConstraintLayout.
            return new L10DialogAppScoreBinding((ConstraintLayout) rootView, ivClose, viewAppFeedback,
                    viewAppScore, viewFeedbackDesc, viewFeedbackIcon, viewFeedbackTitle,
                    viewScoreDesc, viewScoreIcon, viewScoreTitle, viewTitle);
        }
        // Converts the numeric id into its "package:id/name" resource name for the message; the
        // thrown NullPointerException is unchecked, so callers are not forced to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

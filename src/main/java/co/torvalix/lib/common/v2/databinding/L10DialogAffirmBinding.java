/*
 * Wraps the l10_dialog_affirm layout, whose ConstraintLayout root holds an ImageView, three
 * TorvalixTextView views and a plain View. inflate builds the tree and delegates to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only after all of them are
 * found, so a returned instance never holds a null view.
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
 * 提示和确定按钮
 */
public final class L10DialogAffirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTipIcon;

    @NonNull
    public final TorvalixTextView tvAffirm;

    @NonNull
    public final TorvalixTextView tvTipDesc;

    @NonNull
    public final TorvalixTextView tvTipTitle;

    /**
     * Declared as View, so any view class placed under view_bottom in the layout binds without a
     * cast error.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Private; bind is the only caller and supplies views it has already null-checked.
     */
    private L10DialogAffirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTipIcon,
            @NonNull TorvalixTextView tvAffirm, @NonNull TorvalixTextView tvTipDesc,
            @NonNull TorvalixTextView tvTipTitle, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.ivTipIcon = ivTipIcon;
        this.tvAffirm = tvAffirm;
        this.tvTipDesc = tvTipDesc;
        this.tvTipTitle = tvTipTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L10DialogAffirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the returned root is detached and
        // must be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogAffirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root; attaching is
        // then done by addView when the flag is set, which fails if parent is null.
        View root = inflater.inflate(R.layout.l10_dialog_affirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10DialogAffirmBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block turns each failed lookup into a jump to the throw below, with id still
        // set to the failed id; for example, a missing tv_tip_desc leaves id at R.id.tv_tip_desc.
        missingId: {
            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.tv_affirm;
            TorvalixTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm == null) {
                break missingId;
            }

            id = R.id.tv_tip_desc;
            TorvalixTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTipDesc == null) {
                break missingId;
            }

            id = R.id.tv_tip_title;
            TorvalixTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            return new L10DialogAffirmBinding((ConstraintLayout) rootView, ivTipIcon, tvAffirm,
                    tvTipDesc, tvTipTitle, viewBottom);
        }
        // getResourceName gives the full package:type/entry form of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

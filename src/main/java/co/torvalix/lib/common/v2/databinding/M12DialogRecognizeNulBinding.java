/*
 * Wraps the inflated m12_dialog_recognize_nul layout, a ConstraintLayout root with six required
 * views; two of them are plain TextViews named btnAffirm and btnCancel. The inflate overloads
 * inflate the layout detached and hand the root to bind. bind checks every id and builds the
 * binding through the private constructor only when all six are found, and throws otherwise.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12DialogRecognizeNulBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAffirm;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView ivTipIcon;

    @NonNull
    public final TorvalixTextView tvTipSubtitle;

    @NonNull
    public final TorvalixTextView tvTipTitle;

    /**
     * Typed only as View, so whatever class the layout uses for view_bottom is accepted; only its
     * presence is checked.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Called only from bind, once every lookup has returned a view.
     */
    private M12DialogRecognizeNulBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAffirm, @NonNull TextView btnCancel, @NonNull ImageView ivTipIcon,
            @NonNull TorvalixTextView tvTipSubtitle, @NonNull TorvalixTextView tvTipTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnAffirm = btnAffirm;
        this.btnCancel = btnCancel;
        this.ivTipIcon = ivTipIcon;
        this.tvTipSubtitle = tvTipSubtitle;
        this.tvTipTitle = tvTipTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12DialogRecognizeNulBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against one and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12DialogRecognizeNulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the layout root rather than parent. The optional
        // add below does the attaching and throws a NullPointerException if attachToParent is true
        // while parent is null.
        View root = inflater.inflate(R.layout.m12_dialog_recognize_nul, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere. rootView must be a ConstraintLayout, since the
     * result's root is cast to one.
     */
    @NonNull
    public static M12DialogRecognizeNulBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the view that was not found;
            // the first absent id in this order is the one reported.
            id = R.id.btn_affirm;
            TextView btnAffirm = ViewBindings.findChildViewById(rootView, id);
            if (btnAffirm == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.tv_tip_subtitle;
            TorvalixTextView tvTipSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipSubtitle == null) {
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

            return new M12DialogRecognizeNulBinding((ConstraintLayout) rootView, btnAffirm,
                    btnCancel, ivTipIcon, tvTipSubtitle, tvTipTitle, viewBottom);
        }
        // getResourceName gives the full package:id/entry name, so with btn_cancel missing the
        // message ends in id/btn_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a dialog layout with a ConstraintLayout root and nine required children to public final
 * fields. inflate builds the view tree from the layout resource and passes it to bind. bind looks
 * up the children one by one and creates the binding only when all nine exist. Otherwise it
 * throws, naming the first absent id.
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
 * 再次确认的dialog
 * 带有四个确认和取消的
 */
public final class L10DialogBottomAffirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three divider fields are typed as plain View, so any kind of view with these ids binds
     * and no ClassCastException can arise for them.
     */
    @NonNull
    public final View ivDivide0;

    @NonNull
    public final View ivDivide1;

    @NonNull
    public final View ivDivide2;

    /**
     * tvAffirm0 through tvAffirm3 are separate fields resolved from four distinct ids, and each
     * one must exist even if a caller uses fewer.
     */
    @NonNull
    public final TorvalixTextView tvAffirm0;

    @NonNull
    public final TorvalixTextView tvAffirm1;

    @NonNull
    public final TorvalixTextView tvAffirm2;

    @NonNull
    public final TorvalixTextView tvAffirm3;

    @NonNull
    public final TorvalixTextView tvCancel;

    /**
     * Declared ImageView, so the view with id view_back must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView viewBack;

    /**
     * Private, so bind is the only path to an instance and the null checks there cannot be
     * bypassed.
     */
    private L10DialogBottomAffirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull View ivDivide0, @NonNull View ivDivide1, @NonNull View ivDivide2,
            @NonNull TorvalixTextView tvAffirm0, @NonNull TorvalixTextView tvAffirm1,
            @NonNull TorvalixTextView tvAffirm2, @NonNull TorvalixTextView tvAffirm3,
            @NonNull TorvalixTextView tvCancel, @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.ivDivide0 = ivDivide0;
        this.ivDivide1 = ivDivide1;
        this.ivDivide2 = ivDivide2;
        this.tvAffirm0 = tvAffirm0;
        this.tvAffirm1 = tvAffirm1;
        this.tvAffirm2 = tvAffirm2;
        this.tvAffirm3 = tvAffirm3;
        this.tvCancel = tvCancel;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root exactly as stored by the constructor, already typed as
        // ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static L10DialogBottomAffirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the root's own layout_* attributes get
        // no parent-generated LayoutParams until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogBottomAffirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false so LayoutParams match the parent's type while the
        // returned view remains the layout's root; attaching happens separately below.
        View root = inflater.inflate(R.layout.l10_dialog_bottom_affirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10DialogBottomAffirmBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Assigning id before each search means that, at any break, id names the first missing
        // child. For example, if tv_affirm_0 through tv_affirm_2 are found but tv_affirm_3 is not,
        // the message names tv_affirm_3 and tv_cancel and view_back are never searched.
        missingId: {
            id = R.id.iv_divide_0;
            View ivDivide0 = ViewBindings.findChildViewById(rootView, id);
            if (ivDivide0 == null) {
                break missingId;
            }

            id = R.id.iv_divide_1;
            View ivDivide1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDivide1 == null) {
                break missingId;
            }

            id = R.id.iv_divide_2;
            View ivDivide2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDivide2 == null) {
                break missingId;
            }

            id = R.id.tv_affirm_0;
            TorvalixTextView tvAffirm0 = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm0 == null) {
                break missingId;
            }

            id = R.id.tv_affirm_1;
            TorvalixTextView tvAffirm1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm1 == null) {
                break missingId;
            }

            id = R.id.tv_affirm_2;
            TorvalixTextView tvAffirm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm2 == null) {
                break missingId;
            }

            id = R.id.tv_affirm_3;
            TorvalixTextView tvAffirm3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm3 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TorvalixTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.view_back;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast throws ClassCastException if rootView is not a
            // ConstraintLayout.
            return new L10DialogBottomAffirmBinding((ConstraintLayout) rootView, ivDivide0, ivDivide1,
                    ivDivide2, tvAffirm0, tvAffirm1, tvAffirm2, tvAffirm3, tvCancel, viewBack);
        }
        // Turns the numeric id into its "package:id/name" resource name, for instance
        // "<package>:id/view_back", for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

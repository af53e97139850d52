/*
 * Wraps the l10_dialog_affirm_or_cancel layout: a ConstraintLayout root with a Barrier, an
 * ImageView, two CircleTextView views, two TorvalixTextView views and a plain View. inflate hands
 * the new root to bind. bind checks the seven children in order and builds the binding only when
 * all are present; otherwise it throws with the first missing id.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.CircleTextView;

/**
 * 提示和确定取消按钮
 */
public final class L10DialogAffirmOrCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that is still a View, so it is found by id like the
     * other children and counts as required.
     */
    @NonNull
    public final Barrier barrierActionBottom;

    @NonNull
    public final ImageView ivTipIcon;

    /**
     * R.id values are shared across layouts, so tv_affirm is the same id as in
     * L10DialogAffirmBinding, but here the view must be a CircleTextView.
     */
    @NonNull
    public final CircleTextView tvAffirm;

    @NonNull
    public final CircleTextView tvCancel;

    @NonNull
    public final TorvalixTextView tvTipDesc;

    @NonNull
    public final TorvalixTextView tvTipTitle;

    @NonNull
    public final View viewBottom;

    /**
     * Many parameters share a type, so swapping two in the call from bind would compile yet put
     * views in the wrong fields.
     */
    private L10DialogAffirmOrCancelBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierActionBottom, @NonNull ImageView ivTipIcon,
            @NonNull CircleTextView tvAffirm, @NonNull CircleTextView tvCancel,
            @NonNull TorvalixTextView tvTipDesc, @NonNull TorvalixTextView tvTipTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.barrierActionBottom = barrierActionBottom;
        this.ivTipIcon = ivTipIcon;
        this.tvAffirm = tvAffirm;
        this.tvCancel = tvCancel;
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
    public static L10DialogAffirmOrCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogAffirmOrCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not parent, is returned; parent still supplies
        // LayoutParams when it is non-null.
        View root = inflater.inflate(R.layout.l10_dialog_affirm_or_cancel, parent, false);
        // Needs a non-null parent when true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10DialogAffirmOrCancelBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id before it runs, so the block exits with the id that failed; if
        // tv_affirm and tv_cancel are both absent, tv_affirm is checked first and id ends as
        // R.id.tv_affirm.
        missingId: {
            id = R.id.barrier_action_bottom;
            Barrier barrierActionBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierActionBottom == null) {
                break missingId;
            }

            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.tv_affirm;
            // findChildViewById casts to the assigned type, so a view of another class under
            // tv_affirm throws ClassCastException rather than the missing-view error.
            CircleTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            CircleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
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

            return new L10DialogAffirmOrCancelBinding((ConstraintLayout) rootView, barrierActionBottom, ivTipIcon, tvAffirm, tvCancel, tvTipDesc, tvTipTitle, viewBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

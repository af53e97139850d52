/*
 * Wraps an inflated dialog layout whose root must be a ConstraintLayout, and exposes its ten
 * required children as final fields so callers need no repeated findViewById calls. Either inflate
 * overload inflates the layout resource and passes the result to bind. bind resolves each child by
 * id and hands them all to the private constructor. bind can also be called directly on a view
 * inflated elsewhere. A call either returns a binding with every field set or throws, so no field
 * of a returned instance is null.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
 * 提示信息的dialog
 * 和一个的确认和取消按钮
 */
public final class L10DialogAffirmOrCancelVipOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that other children can be constrained against; it must be present
     * and bound like any other child, even though it draws nothing itself.
     */
    @NonNull
    public final Barrier barrierActionBottom;

    @NonNull
    public final ImageView ivTipIcon;

    /**
     * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass;
     * otherwise the assignment from the generic lookup in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llDaocvOAgree;

    @NonNull
    public final RadioButton rbDaocvoRenewal;

    /**
     * This field and tvCancel use CircleTextView from a different package than the three text
     * fields below, so the layout must use that class for tv_affirm and tv_cancel.
     */
    @NonNull
    public final CircleTextView tvAffirm;

    @NonNull
    public final CircleTextView tvCancel;

    @NonNull
    public final TorvalixTextView tvDaocvoRenewal;

    @NonNull
    public final TorvalixTextView tvTipDesc;

    @NonNull
    public final TorvalixTextView tvTipTitle;

    @NonNull
    public final View viewBottom;

    /**
     * Private, so instances come only from bind, which has already checked each argument; the
     * constructor itself does no checking.
     */
    private L10DialogAffirmOrCancelVipOpenBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierActionBottom, @NonNull ImageView ivTipIcon,
            @NonNull LinearLayout llDaocvOAgree, @NonNull RadioButton rbDaocvoRenewal,
            @NonNull CircleTextView tvAffirm, @NonNull CircleTextView tvCancel,
            @NonNull TorvalixTextView tvDaocvoRenewal, @NonNull TorvalixTextView tvTipDesc,
            @NonNull TorvalixTextView tvTipTitle, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.barrierActionBottom = barrierActionBottom;
        this.ivTipIcon = ivTipIcon;
        this.llDaocvOAgree = llDaocvOAgree;
        this.rbDaocvoRenewal = rbDaocvoRenewal;
        this.tvAffirm = tvAffirm;
        this.tvCancel = tvCancel;
        this.tvDaocvoRenewal = tvDaocvoRenewal;
        this.tvTipDesc = tvTipDesc;
        this.tvTipTitle = tvTipTitle;
        this.viewBottom = viewBottom;
    }

    /**
     * Returns the view given to bind, narrowed to ConstraintLayout; every bound field is a
     * descendant of it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L10DialogAffirmOrCancelVipOpenBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so layout_* attributes on the layout's root get no parent-generated
        // LayoutParams until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogAffirmOrCancelVipOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, since with true
        // LayoutInflater returns the parent instead. Passing parent still lets the root's
        // LayoutParams be built for that parent's type.
        View root = inflater.inflate(R.layout.l10_dialog_affirm_or_cancel_vip_open, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, not only one produced by inflate, but the
     * view itself must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static L10DialogAffirmOrCancelVipOpenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id still holding the id just searched. For example, if barrier_action_bottom
        // is found but iv_tip_icon is absent, id is R.id.iv_tip_icon at the break, and the message
        // names iv_tip_icon.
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

            id = R.id.llDaocvOAgree;
            LinearLayout llDaocvOAgree = ViewBindings.findChildViewById(rootView, id);
            if (llDaocvOAgree == null) {
                break missingId;
            }

            id = R.id.rbDaocvoRenewal;
            RadioButton rbDaocvoRenewal = ViewBindings.findChildViewById(rootView, id);
            if (rbDaocvoRenewal == null) {
                break missingId;
            }

            id = R.id.tv_affirm;
            CircleTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            CircleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDaocvoRenewal;
            TorvalixTextView tvDaocvoRenewal = ViewBindings.findChildViewById(rootView, id);
            if (tvDaocvoRenewal == null) {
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

            // Reached only when all ten lookups return a view; the cast throws ClassCastException
            // if the root is some other ViewGroup.
            return new L10DialogAffirmOrCancelVipOpenBinding((ConstraintLayout) rootView, barrierActionBottom,
                    ivTipIcon, llDaocvOAgree, rbDaocvoRenewal, tvAffirm, tvCancel, tvDaocvoRenewal,
                    tvTipDesc, tvTipTitle, viewBottom);
        }
        // getResourceName gives the full "package:type/entry" form, such as
        // "<package>:id/tv_cancel", so the message shows the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

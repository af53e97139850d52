/*
 * Binds a dialog layout with a ConstraintLayout root and twelve required children to public final
 * fields for callers. The inflate overloads inflate the layout resource and pass its root to bind.
 * bind searches for the children in a fixed order and, only if every one is found, passes them
 * with the root to the private constructor. A missing child stops the search and raises an
 * exception naming that id, so a returned binding never has a null field.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;
import co.torvalix.lib.common.view.CircleTextView;

/**
 * 驱逐用户的dialog
 */
public final class L10DialogByCrewExileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the three other ImageView fields below require views of that class or a
     * subclass at these ids, or the lookup assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivTipIcon;

    /**
     * Typed LinearLayout, so ll_country_lang must be a LinearLayout or a subclass rather than any
     * other ViewGroup.
     */
    @NonNull
    public final LinearLayout llCountryLang;

    /**
     * tvAffirm and tvCancel are CircleTextView, a class from a package outside the binding's own,
     * and the layout must use it for tv_affirm and tv_cancel.
     */
    @NonNull
    public final CircleTextView tvAffirm;

    @NonNull
    public final CircleTextView tvCancel;

    /**
     * RoundTextView comes from the round subpackage; the view with id tv_lang must be that class
     * or a subclass.
     */
    @NonNull
    public final RoundTextView tvLang;

    /**
     * Declared as plain TextView, unlike its TorvalixTextView siblings, so any TextView with this id
     * binds.
     */
    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TorvalixTextView tvTipDesc;

    @NonNull
    public final TorvalixTextView tvTipTitle;

    /**
     * Typed as plain View, so any view kind with id view_bottom satisfies the lookup.
     */
    @NonNull
    public final View viewBottom;

    /**
     * Private; its thirteen arguments, the root plus twelve children, arrive from bind already
     * checked for null.
     */
    private L10DialogByCrewExileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivCountry,
            @NonNull ImageView ivTipIcon, @NonNull LinearLayout llCountryLang,
            @NonNull CircleTextView tvAffirm, @NonNull CircleTextView tvCancel,
            @NonNull RoundTextView tvLang, @NonNull TextView tvNickName,
            @NonNull TorvalixTextView tvTipDesc, @NonNull TorvalixTextView tvTipTitle,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivCountry = ivCountry;
        this.ivTipIcon = ivTipIcon;
        this.llCountryLang = llCountryLang;
        this.tvAffirm = tvAffirm;
        this.tvCancel = tvCancel;
        this.tvLang = tvLang;
        this.tvNickName = tvNickName;
        this.tvTipDesc = tvTipDesc;
        this.tvTipTitle = tvTipTitle;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind; all twelve bound children are found beneath it.
        return rootView;
    }

    @NonNull
    public static L10DialogByCrewExileBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller must add the returned root to a container or pass it to
        // whatever displays the dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogByCrewExileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root rather than parent, while a
        // non-null parent still supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.l10_dialog_by_crew_exile, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10DialogByCrewExileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, with id left at
        // the id that was just searched. For example, if the first eight children are found but
        // tv_nick_name is absent, id holds R.id.tv_nick_name, the message names it, and the last
        // three ids are never searched.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_country;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.ll_country_lang;
            LinearLayout llCountryLang = ViewBindings.findChildViewById(rootView, id);
            if (llCountryLang == null) {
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

            id = R.id.tv_lang;
            RoundTextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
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

            // Reached only when all twelve lookups succeed; casting rootView requires the view
            // passed to bind to be a ConstraintLayout.
            return new L10DialogByCrewExileBinding((ConstraintLayout) rootView, ivAvatar, ivBg,
                    ivCountry, ivTipIcon, llCountryLang, tvAffirm, tvCancel, tvLang, tvNickName,
                    tvTipDesc, tvTipTitle, viewBottom);
        }
        // getResourceName converts the numeric id to its "package:id/name" form, for instance
        // "<package>:id/tv_nick_name", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

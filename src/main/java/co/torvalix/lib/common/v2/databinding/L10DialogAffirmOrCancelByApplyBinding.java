/*
 * Wraps the l10_dialog_affirm_or_cancel_by_apply layout, a ConstraintLayout root with fifteen
 * required children: six ImageViews, a LinearLayout, two RoundTextViews, five TorvalixTextViews
 * and a plain View. inflate passes the new root to bind, which checks the children one at a time
 * in a fixed order. It builds the binding only when every lookup has succeeded. A layout that
 * lacks any of these ids, or whose root is not a ConstraintLayout, fails at bind time with an
 * exception instead of yielding a partial binding.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;

/**
 * Holds one final reference per child view; the root stays private behind getRoot, and the public
 * fields can be read directly but not reassigned.
 */
public final class L10DialogAffirmOrCancelByApplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final ImageView ivGherts;

    @NonNull
    public final ImageView ivTipIcon;

    @NonNull
    public final LinearLayout llCountryLang;

    @NonNull
    public final RoundTextView tvAffirm;

    @NonNull
    public final TorvalixTextView tvCancel;

    @NonNull
    public final TorvalixTextView tvGherts;

    @NonNull
    public final RoundTextView tvLang;

    @NonNull
    public final TorvalixTextView tvNickName;

    @NonNull
    public final TorvalixTextView tvTipDesc;

    @NonNull
    public final TorvalixTextView tvTipTitle;

    @NonNull
    public final View viewBottom;

    /**
     * Sixteen parameters with many repeated types; the call in bind must keep this exact order,
     * since swapping two ImageViews or two TorvalixTextViews still compiles.
     */
    private L10DialogAffirmOrCancelByApplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
            @NonNull ImageView ivCountry, @NonNull ImageView ivGherts,
            @NonNull ImageView ivTipIcon, @NonNull LinearLayout llCountryLang,
            @NonNull RoundTextView tvAffirm, @NonNull TorvalixTextView tvCancel,
            @NonNull TorvalixTextView tvGherts, @NonNull RoundTextView tvLang,
            @NonNull TorvalixTextView tvNickName, @NonNull TorvalixTextView tvTipDesc,
            @NonNull TorvalixTextView tvTipTitle, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivCountry = ivCountry;
        this.ivGherts = ivGherts;
        this.ivTipIcon = ivTipIcon;
        this.llCountryLang = llCountryLang;
        this.tvAffirm = tvAffirm;
        this.tvCancel = tvCancel;
        this.tvGherts = tvGherts;
        this.tvLang = tvLang;
        this.tvNickName = tvNickName;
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
    public static L10DialogAffirmOrCancelByApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no LayoutParams from a container and is left for the caller to
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10DialogAffirmOrCancelByApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; a
        // non-null parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.l10_dialog_affirm_or_cancel_by_apply, parent, false);
        // With the flag set, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10DialogAffirmOrCancelByApplyBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before every lookup, so a break carries the failed id out of the block.
        // Lookups run top to bottom and stop at the first miss: if iv_close and tv_lang are both
        // absent, the message names only iv_close, and tv_lang shows up on a later run once
        // iv_close exists.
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

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_country;
            ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.iv_gherts;
            ImageView ivGherts = ViewBindings.findChildViewById(rootView, id);
            if (ivGherts == null) {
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

            // tv_affirm must be a RoundTextView here, although tv_cancel below is a TorvalixTextView.
            // A view of the wrong type fails with ClassCastException at the assignment, not with
            // the missing-view error.
            id = R.id.tv_affirm;
            RoundTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TorvalixTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_gherts;
            TorvalixTextView tvGherts = ViewBindings.findChildViewById(rootView, id);
            if (tvGherts == null) {
                break missingId;
            }

            id = R.id.tv_lang;
            // tv_lang is the second of the two lookups that expect the RoundTextView class.
            RoundTextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TorvalixTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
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

            // view_bottom is the last check, so it is reported only when all fourteen earlier
            // views were found.
            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // The cast runs only after every lookup passes, so a root of another class is caught
            // here rather than reported as a missing view.
            return new L10DialogAffirmOrCancelByApplyBinding((ConstraintLayout) rootView, ivAvatar,
                    ivBg, ivClose, ivCountry, ivGherts, ivTipIcon, llCountryLang, tvAffirm,
                    tvCancel, tvGherts, tvLang, tvNickName, tvTipDesc, tvTipTitle, viewBottom);
        }
        // The resource name comes back as package:type/entry; for the case above it ends in
        // id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated m12_dialog_record_lang layout and exposes sixteen of its views as typed
 * non-null fields, including a text field, two RecyclerViews, two ConstraintLayout Groups and a
 * Guideline. Either inflate overload produces a detached or hand-attached root and passes it to
 * bind. bind looks up each id in turn and builds the binding through the private constructor only
 * if all are present. A missing id stops binding with an exception naming that id, so every
 * returned binding is complete.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12DialogRecordLangBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * A Group applies its visibility and elevation to every view it references, so toggling
     * groupDefault or groupList shows or hides all of that group's members at once.
     */
    @NonNull
    public final Group groupDefault;

    @NonNull
    public final Group groupList;

    /**
     * A Guideline only serves as an anchor for constraints and draws nothing.
     */
    @NonNull
    public final Guideline guidelineList;

    @NonNull
    public final ImageView ivDefaultBack;

    @NonNull
    public final ImageView ivListBack;

    @NonNull
    public final ImageView ivMDRLBackTop1;

    @NonNull
    public final ImageView ivMDRLBackTop2;

    @NonNull
    public final ImageView ivMdrlClose;

    @NonNull
    public final ImageView ivSearchIcon;

    /**
     * Both RecyclerViews show no items until a caller gives each a layout manager and an adapter;
     * the binding sets neither.
     */
    @NonNull
    public final RecyclerView rvDefaultList;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TorvalixTextView tvAffirm;

    @NonNull
    public final TorvalixTextView tvAffirmNative;

    @NonNull
    public final TorvalixTextView tvDefaultDesc;

    @NonNull
    public final TorvalixTextView tvDefaultTitle;

    /**
     * Private, with no checks of its own; bind is its only caller.
     */
    private M12DialogRecordLangBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etName, @NonNull Group groupDefault, @NonNull Group groupList,
            @NonNull Guideline guidelineList, @NonNull ImageView ivDefaultBack,
            @NonNull ImageView ivListBack, @NonNull ImageView ivMDRLBackTop1,
            @NonNull ImageView ivMDRLBackTop2, @NonNull ImageView ivMdrlClose,
            @NonNull ImageView ivSearchIcon, @NonNull RecyclerView rvDefaultList,
            @NonNull RecyclerView rvList, @NonNull TorvalixTextView tvAffirm,
            @NonNull TorvalixTextView tvAffirmNative, @NonNull TorvalixTextView tvDefaultDesc,
            @NonNull TorvalixTextView tvDefaultTitle) {
        this.rootView = rootView;
        this.etName = etName;
        this.groupDefault = groupDefault;
        this.groupList = groupList;
        this.guidelineList = guidelineList;
        this.ivDefaultBack = ivDefaultBack;
        this.ivListBack = ivListBack;
        this.ivMDRLBackTop1 = ivMDRLBackTop1;
        this.ivMDRLBackTop2 = ivMDRLBackTop2;
        this.ivMdrlClose = ivMdrlClose;
        this.ivSearchIcon = ivSearchIcon;
        this.rvDefaultList = rvDefaultList;
        this.rvList = rvList;
        this.tvAffirm = tvAffirm;
        this.tvAffirmNative = tvAffirmNative;
        this.tvDefaultDesc = tvDefaultDesc;
        this.tvDefaultTitle = tvDefaultTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12DialogRecordLangBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to resolve the root's layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12DialogRecordLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes LayoutInflater return the layout root itself; here parent, if given, is used
        // only to build the root's layout params.
        View root = inflater.inflate(R.layout.m12_dialog_record_lang, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout holding all sixteen ids; a root of
     * another class fails at the cast in the return.
     */
    @NonNull
    public static M12DialogRecordLangBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup sets id first, so a break leaves it holding the first id, in this order,
            // that has no view. If et_name and rv_list are both absent, et_name is reported.
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.group_default;
            Group groupDefault = ViewBindings.findChildViewById(rootView, id);
            if (groupDefault == null) {
                break missingId;
            }

            id = R.id.group_list;
            Group groupList = ViewBindings.findChildViewById(rootView, id);
            if (groupList == null) {
                break missingId;
            }

            id = R.id.guideline_list;
            Guideline guidelineList = ViewBindings.findChildViewById(rootView, id);
            if (guidelineList == null) {
                break missingId;
            }

            id = R.id.iv_default_back;
            ImageView ivDefaultBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultBack == null) {
                break missingId;
            }

            id = R.id.iv_list_back;
            ImageView ivListBack = ViewBindings.findChildViewById(rootView, id);
            if (ivListBack == null) {
                break missingId;
            }

            // These three ids are camel-case, unlike their neighbours, and are looked up exactly
            // as written.
            id = R.id.ivMDRLBackTop1;
            ImageView ivMDRLBackTop1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMDRLBackTop1 == null) {
                break missingId;
            }

            id = R.id.ivMDRLBackTop2;
            ImageView ivMDRLBackTop2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMDRLBackTop2 == null) {
                break missingId;
            }

            id = R.id.ivMdrlClose;
            ImageView ivMdrlClose = ViewBindings.findChildViewById(rootView, id);
            if (ivMdrlClose == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.rv_default_list;
            // A view with this id that is not a RecyclerView fails with a ClassCastException on
            // assignment rather than being reported as missing.
            RecyclerView rvDefaultList = ViewBindings.findChildViewById(rootView, id);
            if (rvDefaultList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_affirm;
            TorvalixTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm == null) {
                break missingId;
            }

            id = R.id.tv_affirm_native;
            TorvalixTextView tvAffirmNative = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirmNative == null) {
                break missingId;
            }

            id = R.id.tv_default_desc;
            TorvalixTextView tvDefaultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultDesc == null) {
                break missingId;
            }

            id = R.id.tv_default_title;
            TorvalixTextView tvDefaultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultTitle == null) {
                break missingId;
            }

            return new M12DialogRecordLangBinding((ConstraintLayout) rootView, etName, groupDefault,
                    groupList, guidelineList, ivDefaultBack, ivListBack, ivMDRLBackTop1,
                    ivMDRLBackTop2, ivMdrlClose, ivSearchIcon, rvDefaultList, rvList, tvAffirm,
                    tvAffirmNative, tvDefaultDesc, tvDefaultTitle);
        }
        // Builds the message from the full resource name package:id/entry, so a missing
        // tv_affirm_native yields one ending in id/tv_affirm_native.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

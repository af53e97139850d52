/*
 * Inflates or attaches the layout R.layout.m12_item_home_dialog_user and holds typed references to
 * its ConstraintLayout root and to thirteen views found beneath it by ID. Both inflate overloads
 * end in bind. bind looks up each ID in a fixed order and is the only caller of the private
 * constructor, so every instance has all of its fields set. A lookup that returns null stops the
 * search and turns the last attempted ID into a NullPointerException that names that resource. The
 * fields are final and assigned once, so the binding does not follow views that are added or
 * removed later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

/**
 * Implements ViewBinding, so callers get the row's root through getRoot alongside the typed view
 * fields.
 */
public final class M12ItemHomeDialogUserBinding implements ViewBinding {
    /**
     * This field is private and is reached only through getRoot. It is the same object that was
     * passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it. If it
     * is removed from the layout, binding fails.
     */
    @NonNull
    public final Barrier barrierMediaTop;

    @NonNull
    public final UserInfoGroupView igUserInfo;

    @NonNull
    public final ImageView ivSentenceBack;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final ImageView ivUserMore;

    @NonNull
    public final RecyclerView rvDialogList;

    @NonNull
    public final DialogSentenceView ssSentence;

    @NonNull
    public final TorvalixTextView tvSentenceTrans;

    @NonNull
    public final TorvalixTextView tvUserFollow;

    @NonNull
    public final TorvalixTextView tvUserName;

    @NonNull
    public final ImageView viewDiverTop;

    @NonNull
    public final ConstraintLayout viewSentenceBack;

    @NonNull
    public final ImageView viewSentenceTransBottom;

    /**
     * Private. bind is the only caller, and it passes views already checked to be non-null, in the
     * same order as these parameters.
     */
    private M12ItemHomeDialogUserBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull Barrier barrierMediaTop,
                                         @NonNull UserInfoGroupView igUserInfo,
                                         @NonNull ImageView ivSentenceBack,
                                         @NonNull UserAvatarView ivUserAvatar,
                                         @NonNull ImageView ivUserMore,
                                         @NonNull RecyclerView rvDialogList,
                                         @NonNull DialogSentenceView ssSentence,
                                         @NonNull TorvalixTextView tvSentenceTrans,
                                         @NonNull TorvalixTextView tvUserFollow,
                                         @NonNull TorvalixTextView tvUserName,
                                         @NonNull ImageView viewDiverTop,
                                         @NonNull ConstraintLayout viewSentenceBack,
                                         @NonNull ImageView viewSentenceTransBottom) {
        this.rootView = rootView;
        this.barrierMediaTop = barrierMediaTop;
        this.igUserInfo = igUserInfo;
        this.ivSentenceBack = ivSentenceBack;
        this.ivUserAvatar = ivUserAvatar;
        this.ivUserMore = ivUserMore;
        this.rvDialogList = rvDialogList;
        this.ssSentence = ssSentence;
        this.tvSentenceTrans = tvSentenceTrans;
        this.tvUserFollow = tvUserFollow;
        this.tvUserName = tvUserName;
        this.viewDiverTop = viewDiverTop;
        this.viewSentenceBack = viewSentenceBack;
        this.viewSentenceTransBottom = viewSentenceTransBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemHomeDialogUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemHomeDialogUserBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that inflate returns the new root. With true, inflate would
        // return parent instead, and bind would then search and cast the parent.
        View root = inflater.inflate(R.layout.m12_item_home_dialog_user, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemHomeDialogUserBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so after any break it still holds the ID that was not
        // found.
        int id;
        // Every successful path returns inside this labeled block. Control leaves the block only
        // through break, which leads to the exception below.
        missingId:
        {
            // Lookups run in declaration order. If several views are missing, only the first one
            // in this order is reported.
            id = R.id.barrier_media_top;
            // ViewBindings.findChildViewById searches the views under rootView, so an ID set on
            // rootView itself would not be found here.
            Barrier barrierMediaTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierMediaTop == null) {
                break missingId;
            }

            id = R.id.ig_user_info;
            UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (igUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_sentence_back;
            ImageView ivSentenceBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSentenceBack == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_user_more;
            ImageView ivUserMore = ViewBindings.findChildViewById(rootView, id);
            if (ivUserMore == null) {
                break missingId;
            }

            id = R.id.rv_dialog_list;
            RecyclerView rvDialogList = ViewBindings.findChildViewById(rootView, id);
            if (rvDialogList == null) {
                break missingId;
            }

            id = R.id.ss_sentence;
            DialogSentenceView ssSentence = ViewBindings.findChildViewById(rootView, id);
            if (ssSentence == null) {
                break missingId;
            }

            id = R.id.tv_sentence_trans;
            TorvalixTextView tvSentenceTrans = ViewBindings.findChildViewById(rootView, id);
            if (tvSentenceTrans == null) {
                break missingId;
            }

            id = R.id.tv_user_follow;
            TorvalixTextView tvUserFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFollow == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_diver_top;
            ImageView viewDiverTop = ViewBindings.findChildViewById(rootView, id);
            if (viewDiverTop == null) {
                break missingId;
            }

            id = R.id.view_sentence_back;
            ConstraintLayout viewSentenceBack = ViewBindings.findChildViewById(rootView, id);
            if (viewSentenceBack == null) {
                break missingId;
            }

            id = R.id.view_sentence_trans_bottom;
            ImageView viewSentenceTransBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewSentenceTransBottom == null) {
                break missingId;
            }

            // The cast assumes the layout's top-level element is a ConstraintLayout. Binding any
            // other kind of view fails here with a ClassCastException.
            return new M12ItemHomeDialogUserBinding((ConstraintLayout) rootView, barrierMediaTop,
                    igUserInfo, ivSentenceBack, ivUserAvatar, ivUserMore, rvDialogList, ssSentence,
                    tvSentenceTrans, tvUserFollow, tvUserName, viewDiverTop, viewSentenceBack,
                    viewSentenceTransBottom);
        }
        // For example, if ig_user_info is absent, the barrier lookup passes and the block breaks
        // with id set to R.id.ig_user_info. getResourceName then gives the full name, so the
        // message ends in id/ig_user_info.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated m12_dialog_read_after_record_select layout and gives typed, non-null
 * references to fourteen of its views plus the root ConstraintLayout. Both inflate overloads end
 * in bind. bind looks each view up by id and calls the private constructor only once every lookup
 * has found a view; otherwise it throws, so a half-filled binding is never returned. The fields
 * are final and set once, so a binding stays tied to the one view tree it was built from;
 * inflating again yields a new tree and a new binding.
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

public final class M12DialogReadAfterRecordSelectBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is private, so callers reach it only through getRoot, which
     * returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is final and assigned only in the private constructor. On any binding
     * returned by bind, it refers to a view that was found under the root.
     */
    @NonNull
    public final ImageView ivSelectedAudio;

    @NonNull
    public final ImageView ivSelectedClose;

    @NonNull
    public final ImageView ivSelectedVideo;

    @NonNull
    public final TorvalixTextView tvEvent;

    @NonNull
    public final TorvalixTextView tvSelectedAudio;

    @NonNull
    public final TorvalixTextView tvSelectedDesc;

    @NonNull
    public final TorvalixTextView tvSelectedTitle;

    @NonNull
    public final TorvalixTextView tvSelectedVideo;

    /**
     * The view* fields are typed ImageView, so bind fails with a ClassCastException if the layout
     * declares one of these ids on a view of another class.
     */
    @NonNull
    public final ImageView viewSelectedAudio;

    @NonNull
    public final ImageView viewSelectedDivide;

    @NonNull
    public final ImageView viewSelectedRoom;

    @NonNull
    public final ImageView viewSelectedVideo;

    @NonNull
    public final ImageView viewTitleTop;

    @NonNull
    public final ImageView viewTop;

    /**
     * Does no checks of its own; only bind calls it, after every lookup has succeeded.
     */
    private M12DialogReadAfterRecordSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectedAudio, @NonNull ImageView ivSelectedClose,
            @NonNull ImageView ivSelectedVideo, @NonNull TorvalixTextView tvEvent,
            @NonNull TorvalixTextView tvSelectedAudio, @NonNull TorvalixTextView tvSelectedDesc,
            @NonNull TorvalixTextView tvSelectedTitle, @NonNull TorvalixTextView tvSelectedVideo,
            @NonNull ImageView viewSelectedAudio, @NonNull ImageView viewSelectedDivide,
            @NonNull ImageView viewSelectedRoom, @NonNull ImageView viewSelectedVideo,
            @NonNull ImageView viewTitleTop, @NonNull ImageView viewTop) {
        this.rootView = rootView;
        this.ivSelectedAudio = ivSelectedAudio;
        this.ivSelectedClose = ivSelectedClose;
        this.ivSelectedVideo = ivSelectedVideo;
        this.tvEvent = tvEvent;
        this.tvSelectedAudio = tvSelectedAudio;
        this.tvSelectedDesc = tvSelectedDesc;
        this.tvSelectedTitle = tvSelectedTitle;
        this.tvSelectedVideo = tvSelectedVideo;
        this.viewSelectedAudio = viewSelectedAudio;
        this.viewSelectedDivide = viewSelectedDivide;
        this.viewSelectedRoom = viewSelectedRoom;
        this.viewSelectedVideo = viewSelectedVideo;
        this.viewTitleTop = viewTitleTop;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not built from a parent and the
     * view stays detached; the caller must attach it, for example as a dialog's content view.
     */
    @NonNull
    public static M12DialogReadAfterRecordSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12DialogReadAfterRecordSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root rather than parent,
        // which is what bind needs; parent is still given so the root's layout params are built
        // from it.
        View root = inflater.inflate(R.layout.m12_dialog_read_after_record_select, parent, false);
        // Attaching is done by hand after inflating; with attachToParent true and parent null, the
        // addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if any required view is missing, even when the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere. rootView must be a ConstraintLayout holding every
     * id below, or the cast when building the result throws a ClassCastException.
     */
    @NonNull
    public static M12DialogReadAfterRecordSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order and id is updated before each one. When several
            // views are missing, only the first in this order is reported; with tv_event and
            // view_top both absent, the message names tv_event.
            id = R.id.iv_selected_audio;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but of another class throws a ClassCastException here instead of being reported
            // as missing.
            ImageView ivSelectedAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedAudio == null) {
                break missingId;
            }

            id = R.id.iv_selected_close;
            ImageView ivSelectedClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedClose == null) {
                break missingId;
            }

            id = R.id.iv_selected_video;
            ImageView ivSelectedVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedVideo == null) {
                break missingId;
            }

            id = R.id.tv_event;
            TorvalixTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvent == null) {
                break missingId;
            }

            id = R.id.tv_selected_audio;
            TorvalixTextView tvSelectedAudio = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedAudio == null) {
                break missingId;
            }

            id = R.id.tv_selected_desc;
            TorvalixTextView tvSelectedDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDesc == null) {
                break missingId;
            }

            id = R.id.tv_selected_title;
            TorvalixTextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTitle == null) {
                break missingId;
            }

            id = R.id.tv_selected_video;
            TorvalixTextView tvSelectedVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedVideo == null) {
                break missingId;
            }

            id = R.id.view_selected_audio;
            ImageView viewSelectedAudio = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedAudio == null) {
                break missingId;
            }

            id = R.id.view_selected_divide;
            ImageView viewSelectedDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedDivide == null) {
                break missingId;
            }

            id = R.id.view_selected_room;
            ImageView viewSelectedRoom = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedRoom == null) {
                break missingId;
            }

            id = R.id.view_selected_video;
            ImageView viewSelectedVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedVideo == null) {
                break missingId;
            }

            id = R.id.view_title_top;
            ImageView viewTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleTop == null) {
                break missingId;
            }

            id = R.id.view_top;
            ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            return new M12DialogReadAfterRecordSelectBinding((ConstraintLayout) rootView,
                    ivSelectedAudio, ivSelectedClose, ivSelectedVideo, tvEvent, tvSelectedAudio,
                    tvSelectedDesc, tvSelectedTitle, tvSelectedVideo, viewSelectedAudio,
                    viewSelectedDivide, viewSelectedRoom, viewSelectedVideo, viewTitleTop, viewTop);
        }
        // Turns the numeric id into its full resource name of the form package:id/entry, so a
        // missing close icon yields a message ending in id/iv_selected_close.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than returned as null, so
        // callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * This class holds a reference to one or more Views within a layout file. It is designed to be
 * used as part of a pattern for accessing views, where generated code handles the lookup of
 * views based on their IDs, and the resulting objects are handled by client code.
 */
public final class DialogPalyListFullLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Root view of this binding.
     *
     * @return Root view of this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DialogPalyListFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DialogPalyListFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_paly_list_full_layout, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated view. The root is cast before any lookup, so a root that is not a
     * LinearLayout throws ClassCastException before any missing ID is reported.
     */
    @NonNull
    public static DialogPalyListFullLayoutBinding bind(@NonNull View rootView) {
        // The root view itself serves as the bottom sheet.
        LinearLayout bottomSheet = (LinearLayout) rootView;

        // Lookups run in a fixed order: close, recycler, refresh, count, title. Only the first
        // missing view is named in the exception.
        int id;
        missingId:
        {
            id = R.id.dplfl_iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dplfl_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.dplfl_swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.dplfl_tv_paly_list_count;
            // Cast to TorvalixTextView at this assignment; a view of another class with this ID
            // throws ClassCastException.
            TorvalixTextView androidViewView = ViewBindings.findChildViewById(rootView, id);
            if (androidViewView == null) {
                break missingId;
            }

            id = R.id.dplfl_tv_title;
            TorvalixTextView androidViewView_ = ViewBindings.findChildViewById(rootView, id);
            if (androidViewView_ == null) {
                break missingId;
            }

            // bottomSheet and the root are the same object, so changes made through either field
            // affect the same view.
            return new DialogPalyListFullLayoutBinding((LinearLayout) rootView, bottomSheet, closeButton, recyclerView, swipeRefreshLayout, androidViewView, androidViewView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two TorvalixTextView arguments share a type, so swapping them still compiles.
     * androidViewView must stay the count view and androidViewView_ the title, matching the order
     * in bind.
     */
    private DialogPalyListFullLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TorvalixTextView androidViewView, @NonNull TorvalixTextView androidViewView_) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.dplflIvClose = closeButton;
        this.dplflRecyclerView = recyclerView;
        this.dplflSwipeRefreshLayout = swipeRefreshLayout;
        this.dplflTvPalyListCount = androidViewView;
        // Assigns the title view; the count view goes to the field above it.
        this.dplflTvTitle = androidViewView_;
    }

    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final ImageView dplflIvClose;
    @NonNull
    public final RecyclerView dplflRecyclerView;
    @NonNull
    public final SwipeRefreshLayout dplflSwipeRefreshLayout;
    @NonNull
    public final TorvalixTextView dplflTvPalyListCount;
    @NonNull
    public final TorvalixTextView dplflTvTitle;
}

/*
 * View binding for the m11_activity_feedback_list layout, which holds the included top bar, an add
 * icon, a RecyclerView and a SwipeRefreshLayout under a ConstraintLayout root. inflate creates the
 * tree and forwards the root to bind, which looks the views up one by one. If a view is missing,
 * bind throws NullPointerException naming the first missing resource; otherwise it returns a
 * binding whose fields are all non-null.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.user.v2.R;

public final class M11ActivityFeedbackListBinding implements ViewBinding {
    @NonNull
    public final L10IncludeTopBarBinding includeTopBar;
    @NonNull
    public final ImageView ivTopAdd;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Final like the other public fields, so it is fixed once bind succeeds.
     */
    @NonNull
    public final SwipeRefreshLayout srListView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private M11ActivityFeedbackListBinding(@NonNull ConstraintLayout rootView2, @NonNull L10IncludeTopBarBinding includeTopBar2, @NonNull ImageView ivTopAdd2, @NonNull RecyclerView rvList2, @NonNull SwipeRefreshLayout srListView2) {
        this.rootView = rootView2;
        this.includeTopBar = includeTopBar2;
        this.ivTopAdd = ivTopAdd2;
        this.rvList = rvList2;
        this.srListView = srListView2;
    }

    @NonNull
    public static M11ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static M11ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached; the manual addView when attachToParent is true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.m11_activity_feedback_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M11ActivityFeedbackListBinding bind(@NonNull View rootView2) {
        // The checks run in the order include_top_bar, iv_top_add, rv_list, sr_list_view, so only
        // the earliest missing view in that order is named in the exception.
        int id = R.id.include_top_bar;
        View includeTopBar = ViewBindings.findChildViewById(rootView2, id);
        if (includeTopBar != null) {
            // Unlike the other views, the top bar is wrapped as soon as it is found, before the
            // remaining lookups. A failure inside L10IncludeTopBarBinding.bind therefore surfaces
            // ahead of any missing-view error for the later IDs.
            L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);
            int id2 = R.id.iv_top_add;
            ImageView ivTopAdd2 = (ImageView) ViewBindings.findChildViewById(rootView2, id2);
            if (ivTopAdd2 != null) {
                int id3 = R.id.rv_list;
                RecyclerView rvList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id3);
                if (rvList2 != null) {
                    int id4 = R.id.sr_list_view;
                    SwipeRefreshLayout srListView2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView2, id4);
                    if (srListView2 != null) {
                        // Reached only when all four lookups succeed, and the root cast requires a
                        // ConstraintLayout. Example: a layout without sr_list_view ends with
                        // "Missing required view with ID: <package>:id/sr_list_view".
                        return new M11ActivityFeedbackListBinding((ConstraintLayout) rootView2, binding_includeTopBar, ivTopAdd2, rvList2, srListView2);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

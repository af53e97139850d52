/*
 * Wraps the l10_activity_web_title layout, whose LinearLayout root holds two ImageViews, a
 * RelativeLayout, a TorvalixTextView and a WebView. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by id and passes them all to the private
 * constructor. It also works on a root that was inflated elsewhere.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * 带标题的WebView
 */
public final class L10ActivityWebTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopBack;

    @NonNull
    public final ImageView ivTopRight;

    @NonNull
    public final RelativeLayout rlTopBack;

    @NonNull
    public final TorvalixTextView tvTopTitle;

    @NonNull
    public final WebView viewWebRoot;

    /**
     * Private, so every instance comes from bind after each view was found.
     */
    private L10ActivityWebTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBack,
            @NonNull ImageView ivTopRight, @NonNull RelativeLayout rlTopBack,
            @NonNull TorvalixTextView tvTopTitle, @NonNull WebView viewWebRoot) {
        this.rootView = rootView;
        this.ivTopBack = ivTopBack;
        this.ivTopRight = ivTopRight;
        this.rlTopBack = rlTopBack;
        this.tvTopTitle = tvTopTitle;
        this.viewWebRoot = viewWebRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L10ActivityWebTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes yield no LayoutParams, so the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10ActivityWebTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root LayoutParams of parent's type and
        // returns the layout root, not parent, which bind needs.
        View root = inflater.inflate(R.layout.l10_activity_web_title, parent, false);
        // A true flag requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10ActivityWebTitleBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // id holds the id of the lookup just tried, so a break exits with the missing one: if
        // ivTopRight is absent, id is R.id.ivTopRight and later lookups are skipped.
        missingId: {
            id = R.id.ivTopBack;
            ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBack == null) {
                break missingId;
            }

            id = R.id.ivTopRight;
            ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTopRight == null) {
                break missingId;
            }

            id = R.id.rlTopBack;
            RelativeLayout rlTopBack = ViewBindings.findChildViewById(rootView, id);
            if (rlTopBack == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.view_web_root;
            WebView viewWebRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewWebRoot == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new L10ActivityWebTitleBinding((LinearLayout) rootView, ivTopBack, ivTopRight,
                    rlTopBack, tvTopTitle, viewWebRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the l10_view_auto_line layout, whose root is itself a FlexboxLayout, and exposes that root
 * under two names. Both inflate overloads lead into bind, which makes no child lookups and only
 * casts the root.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.R;

import com.google.android.flexbox.FlexboxLayout;

public final class L10ViewAutoLineBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final FlexboxLayout viewAutoRoot;

    private L10ViewAutoLineBinding(@NonNull FlexboxLayout rootView,
                                   @NonNull FlexboxLayout viewAutoRoot) {
        this.rootView = rootView;
        this.viewAutoRoot = viewAutoRoot;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L10ViewAutoLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10ViewAutoLineBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attachToRoot false, so the inflater uses it only to build layout
        // params. Attaching is done by the explicit addView below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.l10_view_auto_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10ViewAutoLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself carries the bound id, so it is cast rather than searched for. A root
        // that is not a FlexboxLayout throws ClassCastException here, and rootView and
        // viewAutoRoot end up as the same object.
        FlexboxLayout viewAutoRoot = (FlexboxLayout) rootView;

        return new L10ViewAutoLineBinding((FlexboxLayout) rootView, viewAutoRoot);
    }
}

/*
 * View binding for the m11_activity_bind_social layout that holds only its ConstraintLayout root;
 * inflate builds the tree, and bind wraps it without looking up any children.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.torvalix.user.v2.R;

/**
 * The root is the only state, and getRoot returns the same instance on every call.
 */
public final class M11ActivityBindSocialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private M11ActivityBindSocialBinding(@NonNull ConstraintLayout rootView2) {
        this.rootView = rootView2;
    }

    @NonNull
    public static M11ActivityBindSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static M11ActivityBindSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; a true attachToParent adds the root afterwards and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.m11_activity_bind_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M11ActivityBindSocialBinding bind(@NonNull View rootView2) {
        // A null input throws NullPointerException("rootView"), and a root that is not a
        // ConstraintLayout throws ClassCastException.
        if (rootView2 != null) {
            return new M11ActivityBindSocialBinding((ConstraintLayout) rootView2);
        }
        throw new NullPointerException("rootView");
    }
}

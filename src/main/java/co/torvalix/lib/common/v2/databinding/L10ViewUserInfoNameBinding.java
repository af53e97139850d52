/*
 * Inflates or binds l10_view_user_info_name and keeps a typed reference to its name view. inflate
 * builds the view tree and hands its root to bind, which looks up the one required child and fails
 * at once if it is absent.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Binding for l10_view_user_info_name. The root must be a ConstraintLayout containing a
 * TorvalixTextView with id tv_user_name.
 */
public final class L10ViewUserInfoNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TorvalixTextView tvUserName;

    private L10ViewUserInfoNameBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TorvalixTextView tvUserName) {
        this.rootView = rootView;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L10ViewUserInfoNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L10ViewUserInfoNameBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching happens separately below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.l10_view_user_info_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L10ViewUserInfoNameBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path while id still
        // holds the id that was not found.
        missingId:
        {
            id = R.id.tv_user_name;
            TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root cast runs only after the child is found, so a missing tv_user_name is
            // reported before a wrong root type could throw ClassCastException.
            return new L10ViewUserInfoNameBinding((ConstraintLayout) rootView, tvUserName);
        }
        // getResourceName turns the int id into its package-qualified resource name, so the
        // message names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

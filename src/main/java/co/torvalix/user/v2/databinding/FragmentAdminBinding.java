/*
 * View binding for the fragment_admin layout: inflate creates the view tree, and bind looks up the
 * ComposeView and the included top bar under the root. The top bar is wrapped in its own
 * L10IncludeTopBarBinding. Any missing view makes bind throw NullPointerException naming that
 * view's resource ID, and the cast fails unless the root is a LinearLayout.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.user.v2.R;

public final class FragmentAdminBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeFa;
    @NonNull
    public final L10IncludeTopBarBinding includeTopBar;
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentAdminBinding(@NonNull LinearLayout rootView2, @NonNull ComposeView composeFa2, @NonNull L10IncludeTopBarBinding includeTopBar2) {
        this.rootView = rootView2;
        this.composeFa = composeFa2;
        this.includeTopBar = includeTopBar2;
    }

    @NonNull
    public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. Attaching
        // is done by hand on the next line, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdminBinding bind(@NonNull View rootView2) {
        // Checks run in the order compose_fa, then include_top_bar. If both are missing, only
        // compose_fa is reported, as "Missing required view with ID: <package>:id/compose_fa".
        int id = R.id.compose_fa;
        ComposeView composeFa2 = (ComposeView) ViewBindings.findChildViewById(rootView2, id);
        if (composeFa2 != null) {
            int id2 = R.id.include_top_bar;
            View includeTopBar = ViewBindings.findChildViewById(rootView2, id2);
            if (includeTopBar != null) {
                return new FragmentAdminBinding((LinearLayout) rootView2, composeFa2, L10IncludeTopBarBinding.bind(includeTopBar));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

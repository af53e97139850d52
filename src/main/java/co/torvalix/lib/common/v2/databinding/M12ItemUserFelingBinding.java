/*
 * Binds the m12_item_user_feling layout, whose root is a RelativeLayout, to typed fields for its
 * icon, icon background and text views. bind resolves three children by id and reuses the root for
 * the parent field, so no fourth lookup can fail. A missing child throws an exception that names
 * its id.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.round.RoundRelativeLayout;
import co.torvalix.lib.common.v2.view.round.RoundTextView;

public final class M12ItemUserFelingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIufIcon;

    @NonNull
    public final RoundRelativeLayout rlIufIvBg;

    @NonNull
    public final RoundTextView rtvIufText;

    /**
     * Refers to the same object as rootView, so changes made through either field affect one and
     * the same view.
     */
    @NonNull
    public final RelativeLayout rvIufParent;

    private M12ItemUserFelingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIufIcon,
            @NonNull RoundRelativeLayout rlIufIvBg, @NonNull RoundTextView rtvIufText,
            @NonNull RelativeLayout rvIufParent) {
        this.rootView = rootView;
        this.ivIufIcon = ivIufIcon;
        this.rlIufIvBg = rlIufIvBg;
        this.rtvIufText = rtvIufText;
        this.rvIufParent = rvIufParent;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemUserFelingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemUserFelingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added explicitly only when requested, so parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.m12_item_user_feling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemUserFelingBinding bind(@NonNull View rootView) {
        int id;
        // The assignment to id comes before each search so the message names the child that
        // failed. With rlIufIvBg absent, ivIufIcon is found first and the error reports rlIufIvBg.
        missingId: {
            id = R.id.ivIufIcon;
            ImageView ivIufIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIufIcon == null) {
                break missingId;
            }

            id = R.id.rlIufIvBg;
            RoundRelativeLayout rlIufIvBg = ViewBindings.findChildViewById(rootView, id);
            if (rlIufIvBg == null) {
                break missingId;
            }

            id = R.id.rtvIufText;
            RoundTextView rtvIufText = ViewBindings.findChildViewById(rootView, id);
            if (rtvIufText == null) {
                break missingId;
            }

            // The root layout itself is the rvIufParent view
            RelativeLayout rvIufParent = (RelativeLayout) rootView;

            // The same cast is applied just above, so a root that is not a RelativeLayout throws
            // ClassCastException before this constructor runs.
            return new M12ItemUserFelingBinding((RelativeLayout) rootView, ivIufIcon, rlIufIvBg, rtvIufText,
                    rvIufParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds l11_include_media_play, a ConstraintLayout holding four guidelines for bottom, end, start
 * and top. Either inflate overload builds the tree and passes its root to bind, which looks each
 * guideline up in a fixed order and fails on the first one absent. L11ViewVideoPlayerBinding also
 * calls this bind on an included root that is already inflated, so these checks run as part of
 * binding that parent layout.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class L11IncludeMediaPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    private L11IncludeMediaPlayBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Guideline guidelineBottom,
                                       @NonNull Guideline guidelineEnd,
                                       @NonNull Guideline guidelineStart,
                                       @NonNull Guideline guidelineTop) {
        this.rootView = rootView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11IncludeMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11IncludeMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params and attaching is done by addView below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.l11_include_media_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11IncludeMediaPlayBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a lookup yields null and breaks out, id is
        // the one that failed. If guideline_bottom and guideline_top are both missing, only
        // guideline_bottom is reported, because it is checked first and the later lookups never
        // run.
        missingId:
        {
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all four guidelines are found, so
            // missing children are reported ahead of a wrong root type, which would raise
            // ClassCastException instead.
            return new L11IncludeMediaPlayBinding((ConstraintLayout) rootView, guidelineBottom,
                    guidelineEnd, guidelineStart, guidelineTop);
        }
        // The message uses the package-qualified resource name of the failing id, so it names the
        // missing guideline directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

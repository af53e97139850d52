/*
 * View binding for the m11_activity_feedback layout. inflate builds the tree detached from the
 * parent, optionally attaches it, and passes the root to bind, which locates the submit button,
 * the text input and the included top bar. The lookups must each succeed in turn, so the first
 * missing view stops binding with a NullPointerException naming its resource. The included bar
 * gets its own L10IncludeTopBarBinding.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.user.v2.R;

public final class M11ActivityFeedbackBinding implements ViewBinding {
    /**
     * Public fields are set once in the private constructor and are non-null after a successful
     * bind.
     */
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etInputText;
    @NonNull
    public final L10IncludeTopBarBinding includeTopBar;
    @NonNull
    private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private M11ActivityFeedbackBinding(@NonNull ConstraintLayout rootView2, @NonNull Button btnSubmit2, @NonNull EditText etInputText2, @NonNull L10IncludeTopBarBinding includeTopBar2) {
        this.rootView = rootView2;
        this.btnSubmit = btnSubmit2;
        this.etInputText = etInputText2;
        this.includeTopBar = includeTopBar2;
    }

    @NonNull
    public static M11ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static M11ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws when addView is called.
        View root = inflater.inflate(R.layout.m11_activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M11ActivityFeedbackBinding bind(@NonNull View rootView2) {
        // Lookup order is btn_submit, et_input_text, include_top_bar. A layout lacking both
        // et_input_text and include_top_bar reports only et_input_text, as "Missing required view
        // with ID: <package>:id/et_input_text".
        int id = R.id.btn_submit;
        Button btnSubmit2 = (Button) ViewBindings.findChildViewById(rootView2, id);
        if (btnSubmit2 != null) {
            int id2 = R.id.et_input_text;
            EditText etInputText2 = (EditText) ViewBindings.findChildViewById(rootView2, id2);
            if (etInputText2 != null) {
                int id3 = R.id.include_top_bar;
                View includeTopBar = ViewBindings.findChildViewById(rootView2, id3);
                if (includeTopBar != null) {
                    // The top bar is bound only after all three views are found, and the cast
                    // succeeds only if the root is a ConstraintLayout.
                    return new M11ActivityFeedbackBinding((ConstraintLayout) rootView2, btnSubmit2, etInputText2, L10IncludeTopBarBinding.bind(includeTopBar));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

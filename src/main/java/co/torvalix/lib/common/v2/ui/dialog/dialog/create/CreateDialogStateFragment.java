/*
 * Runs a two-step notice: first the language group is shown, then the captions group, and the
 * captions acknowledgement leaves the screen. setupViews resets both groups to the first step and
 * points the three clickable views at one shared listener. That listener sends every tap to
 * onClick, which dispatches on the view id. The language acknowledgement swaps which group is
 * visible, and the captions acknowledgement pops the navigation back stack. The top close button
 * asks the LoadingView host for showError, taking the parent fragment first and the activity
 * second.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.create;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.Group;
import androidx.navigation.fragment.FragmentKt;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogCreateStateBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment;

import unnamed.LoadingView;

@StabilityInferred(parameters = 0)
public final class CreateDialogStateFragment extends BaseBindingFragment<M12FragmentDialogCreateStateBinding> {
    /**
     * One listener is shared by the close button and both acknowledgement views, so a new
     * clickable view must also get a branch in onClick.
     */
    public final View.OnClickListener clickListener = (view) -> {
        CreateDialogStateFragment.onClick(this, view);
    };

    /**
     * Dispatches on the clicked id: iv_top_close reports to the host, tv_know_lang moves to the
     * captions step, and tv_know_captions pops the back stack. A null view or any other id falls
     * through every branch and does nothing.
     */
    public static final void onClick(CreateDialogStateFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Integer clickedId = view != null ? view.getId() : null;
        if (clickedId == null || clickedId.intValue() != R.id.iv_top_close) {
            if (clickedId == null || clickedId.intValue() != R.id.tv_know_lang) {
                if (clickedId != null && clickedId.intValue() == R.id.tv_know_captions) {
                    // Popping the navigation back stack is the only exit from the flow inside this
                    // fragment, and it is reached only from the second step.
                    FragmentKt.findNavController(fragment).popBackStack();
                    return;
                }
                return;
            }
            // Hiding the language group and showing the captions group is the step change; no
            // other state records which step is current.
            M12FragmentDialogCreateStateBinding mbinding = fragment.getMBinding();
            Group groupLang = mbinding.groupLang;
            Intrinsics.checkNotNullExpressionValue(groupLang, "groupLang");
            ActionExtendKt.setVisible(groupLang, false);
            Group groupCaptions = mbinding.groupCaptions;
            Intrinsics.checkNotNullExpressionValue(groupCaptions, "groupCaptions");
            ActionExtendKt.setVisible(groupCaptions, true);
            return;
        }
        // If neither the parent fragment nor the activity implements LoadingView, the close tap
        // has no effect.
        LoadingView host = fragment.getHostCallback();
        if (host != null) {
            host.showError();
        }
    }

    public CreateDialogStateFragment() {
    }

    @Override
    public void initialized() {
    }

    @Override
    public M12FragmentDialogCreateStateBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        M12FragmentDialogCreateStateBinding mInflate = M12FragmentDialogCreateStateBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(mInflate, "inflate(inflater, container, false)");
        return mInflate;
    }

    @Override
    public void setupViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        M12FragmentDialogCreateStateBinding mbinding = getMBinding();
        mbinding.ivTopClose.setOnClickListener(this.clickListener);
        mbinding.tvKnowLang.setOnClickListener(this.clickListener);
        mbinding.tvKnowCaptions.setOnClickListener(this.clickListener);
        // Setting both groups here means the flow restarts at the language step each time the
        // views are set up.
        Group groupLang = mbinding.groupLang;
        Intrinsics.checkNotNullExpressionValue(groupLang, "groupLang");
        ActionExtendKt.setVisible(groupLang, true);
        Group groupCaptions = mbinding.groupCaptions;
        Intrinsics.checkNotNullExpressionValue(groupCaptions, "groupCaptions");
        ActionExtendKt.setVisible(groupCaptions, false);
    }

    /**
     * Looks for a LoadingView on the parent fragment first, then on the activity, and returns null
     * when neither implements it. requireActivity throws if the fragment is not attached.
     */
    public final LoadingView getHostCallback() {
        Object parentFragment = getParentFragment();
        LoadingView loadingView = parentFragment instanceof LoadingView ? (LoadingView) parentFragment : null;
        if (loadingView == null) {
            Object requireActivity = requireActivity();
            if (requireActivity instanceof LoadingView) {
                loadingView = (LoadingView) requireActivity;
            }
        }
        return loadingView;
    }
}

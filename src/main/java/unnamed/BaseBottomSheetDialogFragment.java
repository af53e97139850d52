/*
 * Gives bottom sheets a DI fragment component and injects them once when they attach. The context
 * the sheet hands out is a wrapper made from the host context on first need, and every layout
 * inflater is cloned onto such a wrapper, so inflated views see the fragment's component. The
 * component manager is built lazily under a lock, and generatedComponent always goes through it.
 * inject casts the component to AppFragmentC and picks the inject method by the sheet's runtime
 * class; both onAttach overloads set up the context before calling it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesFeelingsBottomSheet;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayListDetailBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ReportBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.WordsDetailBottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the bottom sheets that take their view models from the DI graph (CommentLikesFeelingsBottomSheet,
 * PlayListDetailBottomSheetDialog, WordsDetailBottomSheetDialog, ReportBottomSheetDialog), in the form of the other
 * Hilt fragment bases (HiltBottomSheetDialogFragment): the fragment component, its context wrapper, the Hilt view
 * model factory, and injection once on attach through the fragment component's method for the sheet.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentContext and kept afterwards; getContext returns it in place of
     * the host context.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context together with componentContext; when true, getContext skips the
     * detached check and still returns the wrapper.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Lets the component's inject method run at most once, although both onAttach overloads call
     * inject.
     */
    public boolean injected = false;

    /**
     * Only the first call builds the wrapper, so later calls keep the one made from the first host
     * context.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field makes the unlocked first read see a fully built
     * manager, and the lock stops two threads from each building one.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // A detached sheet reports no context, unless the flag read in initComponentContext is
        // set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        AppFragmentC component = (AppFragmentC) generatedComponent();
        // Checked in this order; a sheet of none of these four classes is marked injected and gets
        // no inject call.
        if (this instanceof CommentLikesFeelingsBottomSheet) {
            component.injectCommentLikesFeelingsBottomSheet((CommentLikesFeelingsBottomSheet) this);
        } else if (this instanceof PlayListDetailBottomSheetDialog) {
            component.injectPlayListDetailBottomSheetDialog((PlayListDetailBottomSheetDialog) this);
        } else if (this instanceof WordsDetailBottomSheetDialog) {
            component.injectWordsDetailBottomSheetDialog((WordsDetailBottomSheetDialog) this);
        } else if (this instanceof ReportBottomSheetDialog) {
            component.injectReportBottomSheetDialog((ReportBottomSheetDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads run the same two steps; the injected flag turns the second
        // inject into a no-op.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this sheet get a context wrapping the inflater, tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach is only accepted for the activity the existing wrapper was built on;
        // any other activity makes checkArgument throw with this message.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}

/*
 * Shows a bottom-anchored, full-width dialog with score, feedback and close controls, and reports
 * the user's choice to an ActionListener. setupViews sizes the window, then wires each control to
 * a static handler. Each handler sets actionTaken, calls one listener method and dismisses. The
 * dismiss listener checks actionTaken so that a dismissal caused by a button is not reported a
 * second time, while a back-press cancel still reaches onDismiss.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import co.torvalix.lib.common.v2.databinding.L10DialogAppScoreBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AppScoreDialog extends BaseBindingDialog<L10DialogAppScoreBinding> {
    public final ActionListener listener;
    /**
     * Every button handler sets this before dismiss(), and onDismissed reads it to tell a button
     * dismissal from a cancel.
     */
    public boolean actionTaken;

    public AppScoreDialog(Context context, ActionListener mAction) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mAction, "mAction");

        this.listener = mAction;
    }


    @Override // co.torvalix.lib.common.v2.ui.base.BaseBindingDialog
    public void setupViews(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Width, height and gravity are changed on the attributes object and then written back
        // with setAttributes so the window applies them; with no window, all of it is skipped.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // A full-width dialog pinned to the bottom.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }

        // A back press cancels the dialog, which also dismisses it, so onDismissed reports it
        // through listener.onDismiss.
        setCancelable(true);
        setOnDismissListener(dl -> onDismissed(AppScoreDialog.this, dl));

        getMBinding().viewAppScore.setOnClickListener(v -> onScoreClicked(AppScoreDialog.this, v));
        getMBinding().viewAppFeedback.setOnClickListener(v -> onFeedbackClicked(AppScoreDialog.this, v));
        getMBinding().ivClose.setOnClickListener(v -> onCloseClicked(AppScoreDialog.this, v));
    }

    // Only reports a dismissal when no button already handled it.
    public static final void onDismissed(AppScoreDialog aSD, DialogInterface dialogInterface) {
        if (!aSD.actionTaken) {
            aSD.listener.onDismiss();
        }
    }

    public static final void onScoreClicked(AppScoreDialog aSD, View view) {
        aSD.actionTaken = true;
        aSD.listener.onScore();
        aSD.dismiss();
    }

    public static final void onFeedbackClicked(AppScoreDialog aSD, View view) {
        aSD.actionTaken = true;
        aSD.listener.onFeedback();
        aSD.dismiss();
    }

    /**
     * Sets the flag before calling onDismiss directly, so the listener gets onDismiss exactly once
     * for a close tap.
     */
    public static final void onCloseClicked(AppScoreDialog aSD, View view) {
        aSD.actionTaken = true;
        aSD.listener.onDismiss();
        aSD.dismiss();
    }

    @Override // co.torvalix.lib.common.v2.ui.base.BaseBindingDialog
    public L10DialogAppScoreBinding getViewBinding() {
        L10DialogAppScoreBinding l10DialogAppScoreBinding = L10DialogAppScoreBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(l10DialogAppScoreBinding, "inflate(LayoutInflater.from(context))");
        return l10DialogAppScoreBinding;
    }

    public interface ActionListener {
        void onDismiss();

        void onFeedback();

        void onScore();
    }
}

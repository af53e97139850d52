/*
 * Shows a full-screen dialog for editing an intro text and reports the entered text to the
 * listener given at construction. setIntro fills the input field with existing text. setupViews
 * sizes the window, makes the dialog cancelable, attaches an input filter and wires the two top
 * buttons. The cancel button only dismisses the dialog, while the next button passes the current
 * text to the listener and leaves the dialog open.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import co.torvalix.lib.common.v2.databinding.M12DialogIntroEditBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

import unnamed.InputHelper;

/**
 * 编辑简介
 */
public final class IntroEditDialog extends BaseBindingDialog<M12DialogIntroEditBinding> {


    /**
     * Receives the submitted text; the constructor checks that it is not null.
     */
    public final IntroEditListener listener;

    public IntroEditDialog(Context context, IntroEditListener introEditListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(introEditListener, "action");
        this.listener = introEditListener;
    }

    @Override
    public M12DialogIntroEditBinding getViewBinding() {
        M12DialogIntroEditBinding binding = M12DialogIntroEditBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        return binding;
    }

    public final void setIntro(String intro) {
        Intrinsics.checkNotNullParameter(intro, "intro");
        getMBinding().etInput.setText(intro);
    }

    @Override
    public void setupViews(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        // MATCH_PARENT, so the dialog fills the window in both directions; with no window,
        // the layout is left unchanged.
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // The attributes are written back only when a window exists, and setAttributes is what
        // applies the changed width and height.
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
        setCancelable(true);
        M12DialogIntroEditBinding mBinding = getMBinding();
        mBinding.tvTopCancel.setOnClickListener(view -> onCancelClick(IntroEditDialog.this, view));
        mBinding.tvTopNext.setOnClickListener(view -> onNextClick(IntroEditDialog.this, mBinding, view));
        // setFilters replaces the whole filter array, so any filters set earlier on this field,
        // for example in the layout, no longer apply and only the InputHelper filter runs.
        mBinding.etInput.setFilters(new InputFilter[]{InputHelper.InputHelperHolder.getInputFilter()});
    }

    public static final void onCancelClick(IntroEditDialog introEditDialog, View view) {
        Intrinsics.checkNotNullParameter(introEditDialog, "this$0");
        introEditDialog.dismiss();
    }

    public static final void onNextClick(IntroEditDialog introEditDialog, M12DialogIntroEditBinding m12DialogIntroEditBinding, View view) {
        Intrinsics.checkNotNullParameter(introEditDialog, "this$0");
        Intrinsics.checkNotNullParameter(m12DialogIntroEditBinding, "$this_apply");
        // Reads the text at click time; the dialog is not dismissed here, so it stays open unless
        // the listener closes it.
        introEditDialog.listener.onIntroSubmitted(m12DialogIntroEditBinding.etInput.getText().toString());
    }

    /**
     * Intro编辑监听器
     */
    public interface IntroEditListener {
        void onIntroSubmitted(String introText);
    }
}

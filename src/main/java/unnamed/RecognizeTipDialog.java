/*
 * Tip dialog sized to three quarters of the screen width and centred on screen. setupViews sets up
 * the window and wires both buttons. setSubtitleText fills a localized template with the given
 * text. The callback may be null; either button then only dismisses the dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.databinding.M12DialogRecognizeNulBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

import java.util.Arrays;

/**
 * Tip dialog with an affirm and a cancel button; each notifies the callback and dismisses the dialog.
 */
public final class RecognizeTipDialog extends BaseBindingDialog {
    public final ConfirmCallback callback;

    public RecognizeTipDialog(Context context, ConfirmCallback callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
    }

    public final void setSubtitleText(String langText) {
        Intrinsics.checkNotNullParameter(langText, "langText");
        
        TextView textView = ((M12DialogRecognizeNulBinding) getMBinding()).tvTipSubtitle;
        // The resource string is a format template and langText becomes its only argument, so the
        // template is expected to hold one placeholder.
        String resourceString = getContext().getResources().getString(R.string.create_pop_capitons_guide);
        Intrinsics.checkNotNullExpressionValue(resourceString, "context.resources.getStr…reate_pop_capitons_guide)");
        String textToSet = String.format(resourceString, Arrays.copyOf(new Object[]{langText}, 1));
        Intrinsics.checkNotNullExpressionValue(textToSet, "format(this, *args)");
        textView.setText(textToSet);
    }

    @Override
    public void setupViews(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        Window firstWindow = getWindow();
        if (firstWindow != null) {
            // A transparent window background lets the layout's own background and corners show
            // instead of the default dialog frame.
            firstWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        
        Window secondWindow = getWindow();
        WindowManager.LayoutParams params = secondWindow != null ? secondWindow.getAttributes() : null;
        
        // Width comes from the application's display metrics, not the window. For example, 1080 px
        // gives 1080*3/4 = 810 px, and integer division drops any fraction.
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (params != null) {
            params.width = (displayMetrics.widthPixels * 3) / 4;
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (params != null) {
            params.gravity = Gravity.CENTER;
        }
        
        Window thirdWindow = getWindow();
        if (thirdWindow != null) {
            // Changes to the attributes take effect only after they are set back on the window.
            thirdWindow.setAttributes(params);
        }
        
        // The dialog cannot be cancelled by back or by an outside touch, so the two buttons are
        // the ways to close it.
        setCancelable(false);
        M12DialogRecognizeNulBinding binding = (M12DialogRecognizeNulBinding) getMBinding();
        
        binding.btnAffirm.setOnClickListener(view -> onAffirmClick(this, view));
        binding.btnCancel.setOnClickListener(view -> onCancelClick(this, view));
    }

    @Override
    public M12DialogRecognizeNulBinding getViewBinding() {
        M12DialogRecognizeNulBinding inflated = M12DialogRecognizeNulBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        return inflated;
    }

    /**
     * The callback runs before dismiss, so it is called while the dialog is still showing.
     */
    public static final void onAffirmClick(RecognizeTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConfirmCallback confirmCallback = this$0.callback;
        if (confirmCallback != null) {
            confirmCallback.onConfirm();
        }
        this$0.dismiss();
    }

    /**
     * 取消按钮回调：通知回调后关闭对话框
     */
    public static final void onCancelClick(RecognizeTipDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConfirmCallback confirmCallback = this$0.callback;
        if (confirmCallback != null) {
            confirmCallback.onCancel();
        }
        this$0.dismiss();
    }


}

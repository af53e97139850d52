/*
 * Base dialog that shows a ViewBinding root as an untitled, transparent window, sized to its
 * content and centered. The binding is first built by a field initializer and rebuilt in onCreate
 * if that returned null. onCreate then sets the content view, adjusts the window and finally calls
 * setupViews with the dialog's context.
 */
package co.torvalix.lib.common.v2.ui.base;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;


@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public abstract class BaseBindingDialog<VB extends ViewBinding> extends Dialog {
    /**
     * This initializer calls getViewBinding during construction, after Dialog's constructor but
     * before any subclass field is set, so implementations must not rely on their own fields here.
     */
    private VB _binding = getViewBinding();
    public final VB getMBinding() {
        VB vb = _binding;
        if (vb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            return null;
        }
        return vb;
    }

    public abstract VB getViewBinding();

    public abstract void setupViews(Context context);

    public BaseBindingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (_binding == null) {
            _binding = getViewBinding();
        }
        setContentView(getMBinding().getRoot());
        // 設置背景透明
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Set size to WRAP_CONTENT
        WindowManager.LayoutParams layoutParams = null;
        Window window2 = getWindow();
        if (window2 != null) {
            layoutParams = window2.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            // Gravity.CENTER, combined with WRAP_CONTENT so the dialog is sized to its
            // content and centered.
            layoutParams.gravity = Gravity.CENTER;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // The edited attributes are written back explicitly so the window applies the new size
            // and gravity.
            window3.setAttributes(layoutParams);
        }
        // 設置cancellable
        setCancelable(true);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Called last, once the content view and the window settings are in place.
        setupViews(context);
    }
}

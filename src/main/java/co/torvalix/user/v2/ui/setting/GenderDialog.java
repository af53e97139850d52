/*
 * A bottom-anchored dialog offering three choices plus a cancel button, reporting the result to
 * the caller's listener. setupViews() stretches the window to full width, pins it to the bottom
 * with the bottom animation style, and binds each button to a static handler. Each handler
 * notifies the listener first and then dismisses the dialog.
 */
package co.torvalix.user.v2.ui.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.user.v2.databinding.M11DialogUserGenderBinding;

public final class GenderDialog extends BaseBindingDialog<M11DialogUserGenderBinding> {
	/**
	 * Never null-checked: with a null listener, any button tap throws NullPointerException before
	 * dismiss() runs.
	 */
	public final OptionSelectListener listener;

	public GenderDialog(Context context, OptionSelectListener action) {
		super(context);
		this.listener = action;
	}

	@Override
	public M11DialogUserGenderBinding getViewBinding() {
		return M11DialogUserGenderBinding.inflate(LayoutInflater.from(getContext()));
	}

	@Override
	public void setupViews(Context context) {
		Window window = getWindow();
		// The attributes object is edited in place and handed back through setAttributes(), which
		// makes the window apply the new size and gravity.
		WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
		if (attributes != null) {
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
		Window window3 = getWindow();
		if (window3 != null) {
			window3.setWindowAnimations(R.style.L00Animation4Bottom);
		}
		// A back press closes the dialog without going through cancelSelection(), so the
		// listener's onCancel() fires only from the cancel button.
		setCancelable(true);
		// 三个选项依次回调 1、2、3
		getMBinding().tvAffirm1.setOnClickListener(view -> selectOption1(this, view));
		getMBinding().tvAffirm2.setOnClickListener(view -> selectOption2(this, view));
		getMBinding().tvAffirm3.setOnClickListener(view -> selectOption3(this, view));
		getMBinding().tvCancel.setOnClickListener(view -> cancelSelection(this, view));
	}

	public static final void selectOption1(GenderDialog dialog, View view) {
		dialog.listener.onOptionSelected(1);
		dialog.dismiss();
	}

	public static final void selectOption2(GenderDialog dialog, View view) {
		dialog.listener.onOptionSelected(2);
		dialog.dismiss();
	}

	public static final void selectOption3(GenderDialog dialog, View view) {
		dialog.listener.onOptionSelected(3);
		dialog.dismiss();
	}

	public static final void cancelSelection(GenderDialog dialog, View view) {
		dialog.listener.onCancel();
		dialog.dismiss();
	}

	public static interface OptionSelectListener {
		void onOptionSelected(int option);

		void onCancel();
	}
}

/*
 * Shows a non-cancelable delete-account confirmation that lists the user's remaining points and
 * gifts and hands the user's choice to a ConfirmCallback. setupViews sizes the window to three
 * quarters of the screen width, centred with wrapped height, and wires the cancel and affirm
 * views. Each click dismisses the dialog first and then calls onCancel or onConfirm. bindHoldings
 * fills the counts through the same binding and is called on its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.databinding.M11DialogAccountDeleteBinding;

public final class AccountDeleteDialog extends BaseBindingDialog<M11DialogAccountDeleteBinding> {
    /**
     * Fixed at construction; each button click makes exactly one call on it.
     */
    public final ConfirmCallback action;

    public AccountDeleteDialog(Context context, ConfirmCallback action) {
        super(context);
        this.action = action;
    }


    public static final void onCancelClicked(AccountDeleteDialog this$0, View view) {
        this$0.dismiss();
        this$0.action.onCancel();
    }

    public static final void onConfirmClicked(AccountDeleteDialog this$0, View view) {
        this$0.dismiss();
        this$0.action.onConfirm();
    }

    public final void bindHoldings(int holderPoint, int holderGift) {
        M11DialogAccountDeleteBinding binding = getMBinding();
        TorvalixTextView tvTipHolder = binding.tvTipHolder;
        // The tip appears when either count is positive: 0 points and 3 gifts shows it, while 0
        // and 0 hides it.
        ActionExtendKt.setVisibleOrInvisible(tvTipHolder, (holderPoint > 0 || holderGift > 0));
        // The text is set whatever the value. Each count's text and its icon share one visibility
        // test, so a zero or negative count hides both together.
        binding.tvHolderPoint.setText(String.valueOf(holderPoint));
        TorvalixTextView tvHolderPoint = binding.tvHolderPoint;
        ActionExtendKt.setVisibleOrInvisible(tvHolderPoint, (holderPoint > 0));
        ImageView ivIconPoint = binding.ivIconPoint;
        ActionExtendKt.setVisibleOrInvisible(ivIconPoint, (holderPoint > 0));
        binding.tvHolderGift.setText(String.valueOf(holderGift));
        TorvalixTextView tvHolderGift = binding.tvHolderGift;
        ActionExtendKt.setVisibleOrInvisible(tvHolderGift, (holderGift > 0));
        ImageView ivIconGift = binding.ivIconGift;
        ActionExtendKt.setVisibleOrInvisible(ivIconGift, (holderGift > 0));
    }

    @Override
    public void setupViews(Context cxt) {
        Resources resources = cxt.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        if (lp != null) {
            // Integer math on the display width from the application resources: a 1080-pixel-wide
            // display gives an 810-pixel-wide dialog.
            lp.width = (metrics.widthPixels * 3) / 4;
        }
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (lp != null) {
            lp.gravity = Gravity.CENTER;
        }
        // With no window, lp is null and no attributes are applied.
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(lp);
        }
        // Back presses and outside touches cannot close the dialog, which leaves the two buttons
        // as the way out.
        setCancelable(false);
        M11DialogAccountDeleteBinding binding = getMBinding();
        binding.tvCancel.setOnClickListener((view) -> AccountDeleteDialog.onCancelClicked(this, view));
        binding.tvAffirm.setOnClickListener((view) -> AccountDeleteDialog.onConfirmClicked(this, view));
    }

    @Override
    public M11DialogAccountDeleteBinding getViewBinding() {
        // Inflated from the dialog's own context with no parent view.
        M11DialogAccountDeleteBinding inflate = M11DialogAccountDeleteBinding.inflate(LayoutInflater.from(this.getContext()));
        return inflate;
    }
}

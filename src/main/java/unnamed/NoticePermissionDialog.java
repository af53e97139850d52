/*
 * Shows a full-width, cancelable prompt and makes sure the callback hears exactly one answer for a
 * showing. Affirm marks the dialog answered before dismissing, so the dismiss listener then stays
 * silent. Any other way out, such as the close icon, back or a tap outside, reaches the dismiss
 * listener and calls onCancel.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import co.torvalix.china.R;
import co.torvalix.lib.common.v2.databinding.L10DialogNoticePermissionBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

/**
 * Asks the user to turn notifications on. Affirm hands on to ConfirmCallback.onConfirm (the
 * caller opens the notice settings), close or cancel to onCancel. The subtitle says why, by
 * where the tip comes from (the notice page or a user page).
 */
public final class NoticePermissionDialog extends BaseBindingDialog<L10DialogNoticePermissionBinding> {
    private final ConfirmCallback callback;
    private boolean fromNotice;
    /**
     * This flag makes confirm and cancel exclusive. It is set before either callback runs, and it
     * is never reset.
     */
    private boolean answered;

    public NoticePermissionDialog(Context context, ConfirmCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * setupViews reads this flag when it picks the subtitle, so set it before that runs.
     */
    public void setFromNotice(boolean fromNotice) {
        this.fromNotice = fromNotice;
    }

    @Override
    public void setupViews(Context context) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        setCancelable(true);
        L10DialogNoticePermissionBinding binding = getMBinding();
        binding.tvTipTitle.setText(R.string.pop_notice_permission_title);
        binding.tvTipSubtitle.setText(fromNotice ? R.string.pop_notice_permission_desc_notice
                : R.string.pop_notice_permission_desc_user);
        binding.tvAffirm.setText(R.string.pop_notice_permission_btn);
        binding.tvAffirm.setOnClickListener(v -> {
            // The flag is set before dismiss() so the dismiss listener does not also call
            // onCancel.
            answered = true;
            callback.onConfirm();
            dismiss();
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
        // The close button, back and outside taps all end here, because setCancelable(true) allows
        // the last two.
        setOnDismissListener(d -> {
            if (!answered) {
                answered = true;
                callback.onCancel();
            }
        });
    }

    @Override
    public L10DialogNoticePermissionBinding getViewBinding() {
        return L10DialogNoticePermissionBinding.inflate(LayoutInflater.from(getContext()));
    }
}

/*
 * Stateless singleton that builds account-related dialogs from string and drawable resources. Most
 * methods hand a title, message and button labels to ConfirmDialogHelper: showAlert for
 * single-button notices, which use the warn_05 icon, and showConfirm for OK/Cancel choices, which
 * use warn_06. Account deletion uses its own AccountDeleteDialog instead. The $default static
 * methods accept a bit mask and drop the callback when its bit is set.
 */
package unnamed;

import android.content.Context;

import co.torvalix.user.v2.R;

/**
 * 账号相关的弹窗
 */
public final class PopupDialogs {
    public static final PopupDialogs INSTANCE = new PopupDialogs();

    /**
     * 绑定失败的提示
     *
     * @param context       context
     * @param account       账号
     * @param clickCallback nullable
     */
    public final void showBindingFailure(Context context, String account, ConfirmCallback clickCallback) {
        ConfirmDialogHelper dialogHelper = ConfirmDialogHelper.INSTANCE;
        String popTitle = context.getString(R.string.binding_pop_failure_title);
        // The guide text has two placeholders, and both receive the same account string.
        String popDisc = String.format(context.getString(R.string.binding_failure_guide), account, account);
        int popIcon = R.drawable.l10_icon_warn_05;
        String btnText = context.getString(R.string.ui_ok);
        dialogHelper.showAlert(context, popIcon, popTitle, popDisc, btnText, clickCallback);
    }

    /**
     * 社交账号的提示
     */
    public final void showSocialAccountPrompt(Context context, ConfirmCallback clickCallback) {
        ConfirmDialogHelper dialogHelper = ConfirmDialogHelper.INSTANCE;
        String popTitle = context.getString(R.string.pop_info_socialaccount_title);
        String popDisc = context.getString(R.string.pop_info_socialaccount_disc);
        int popIcon = R.drawable.l10_icon_warn_06;
        String ptv = context.getString(R.string.ui_ok);
        String ntv = context.getString(R.string.ui_cancel);
        // Positive and negative labels are the shared OK and Cancel resources.
        dialogHelper.showConfirm(context, popIcon, popTitle, popDisc, ptv, ntv, clickCallback);
    }

    /**
     * 注销账号的提示
     */
    public final void showCustomDialog(Context context, int definitions, int others, ConfirmCallback click) {
        AccountDeleteDialog dialog = new AccountDeleteDialog(context, click);
        // Both counts are bound before show, so the dialog appears already filled.
        dialog.bindHoldings(definitions, others);
        dialog.show();

    }

    /**
     * 已删除账号的提示
     */
    public final void showAccountDeleted(Context context, ConfirmCallback click) {
        ConfirmDialogHelper dialogHelper = ConfirmDialogHelper.INSTANCE;
        String popTitle = context.getString(R.string.account_pop_del_sucess_title);
        String popDisc = context.getString(R.string.account_pop_del_sucess_case1);
        int popIcon = R.drawable.l10_icon_warn_05;
        String btnText = context.getString(R.string.ui_ok);
        dialogHelper.showAlert(context, popIcon, popTitle, popDisc, btnText, click);
    }

    /**
     * 确认解绑（社交账号）的提示
     */
    public final void showUnbindConfirm(
            Context context, String accountType, String account, ConfirmCallback click) {
        ConfirmDialogHelper dialogHelper = ConfirmDialogHelper.INSTANCE;
        // The title is formatted with the account type, and the account itself becomes the message
        // body.
        String popTitle = String.format(context.getString(R.string.unbound_social_pop), accountType);
        int popIcon = R.drawable.l10_icon_warn_06;
        String ptv = context.getString(R.string.ui_ok);
        String ntv = context.getString(R.string.ui_cancel);
        dialogHelper.showConfirm(context, popIcon, popTitle, account, ptv, ntv, click);

    }

    /**
     * 解绑失败的提示
     */
    public final void showUnboundError(Context context, ConfirmCallback click) {
        ConfirmDialogHelper dialogHelper = ConfirmDialogHelper.INSTANCE;
        String popTitle = context.getString(R.string.unbound_social_pop_error);
        String popDisc = context.getString(R.string.unbound_social_pop_error_guide);
        int popIcon = R.drawable.l10_icon_warn_05;
        String btnText = context.getString(R.string.ui_ok);
        dialogHelper.showAlert(context, popIcon, popTitle, popDisc, btnText, click);
    }

    /**
     * 绑定失败的提示，mask 第 3 位置位时不传回调
     */
    public static void showBindingFailure$default(PopupDialogs instance,
                                                  Context context,
                                                  String account,
                                                  ConfirmCallback clickCallback,
                                                  int mask,
                                                  Object obj) {

        // Bit value 4 matches the third parameter after context and account; for example mask 4 or
        // 6 passes null, while mask 3 keeps the given callback.
        if ((mask & 4) != 0) {
            clickCallback = null;
        }
        instance.showBindingFailure(context, account, clickCallback);
    }

    /**
     * 解绑失败的提示，mask 第 2 位置位时不传回调
     */
    public static void showUnboundError$default(PopupDialogs instance,
                                                Context context,
                                                ConfirmCallback click,
                                                int mask,
                                                Object obj) {

        // Bit value 2 matches the second parameter; for example mask 2 or 3 passes null, while
        // mask 1 keeps the given callback.
        if ((mask & 2) != 0) {
            click = null;
        }
        instance.showUnboundError(context, click);
    }

}

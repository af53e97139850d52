package unnamed;

import android.app.Activity;

import co.torvalix.lib.common.v2.R;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Prompts of the account-security page.
 */
public final class AccountPrompts {
    private AccountPrompts() {
    }

    /**
     * WeChat is not bound yet: on confirm, asks WeChat for a sign-in code, which comes back to the
     * page through the WeChat log-in broadcast and is bound there; says so when WeChat takes no
     * request.
     */
    public static void showWeChatUnbound(Activity activity) {
        ConfirmDialogHelper.INSTANCE.showConfirm(activity, R.drawable.l10_icon_warn_06,
                activity.getString(R.string.login_main_wechat), activity.getString(R.string.account_social_unbound),
                activity.getString(R.string.ui_ok), activity.getString(R.string.ui_cancel), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "torvalix_bind";
                        if (!WeChatApiHolder.getApi(activity).sendReq(req)) {
                            ToastUtils.show(activity.getString(R.string.login_wechat_not_available));
                        }
                    }
                });
    }
}

package co.torvalix.user.china.ui.security;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import co.torvalix.lib.common.v2.config.AppBroadcast;
import co.torvalix.user.v2.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.ToastUtils;
import unnamed.WeChatApiHolder;

/**
 * Binds a WeChat account (enter type 1, the China build's social account) to the current user: asks
 * WeChat for a sign-in code, hands it to the bind request, and on a duplicate binding lets the user
 * log in to the account WeChat is already bound to.
 */
@Route(path = "/v2_final/bind/social/a")
@StabilityInferred(parameters = 0)
public final class ChinaBindSocialActivity extends Hilt_ChinaBindSocialActivity {

    /** The last code WeChat sent, reused to log in when the user confirms a rebind. */
    private String weChatCode = "";

    private final BroadcastReceiver weChatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppBroadcast.INSTANCE.getUserLogin4WeChat().equals(intent.getAction())) {
                weChatCode = intent.getExtras() != null ? intent.getExtras().getString("ENTER_TEXT", "") : "";
                getAccountViewModel().bind4WeChat(weChatCode);
            }
        }
    };

    @Override
    public void initialized() {
        super.initialized();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppBroadcast.INSTANCE.getUserLogin4WeChat());
        ContextCompat.registerReceiver(this, weChatReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (getEnterType() != 1) {
            ToastUtils.show(getString(R.string.login_google_not_available));
            onErrFinish();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "torvalix_bind";
        if (!WeChatApiHolder.getApi(this).sendReq(req)) {
            ToastUtils.show(getString(R.string.login_wechat_not_available));
            onErrFinish();
        }
    }

    @Override
    public void onRebindConfirmed() {
        getLoginViewModel().loginWithWeChat(weChatCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(weChatReceiver);
    }
}

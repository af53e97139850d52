package unnamed;

import android.content.Context;

import co.torvalix.lib.common.v2.config.ThreeSDKConfig;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API handle, registered with the app id of the current app type.
 */
public final class WeChatApiHolder {
    private static IWXAPI api;

    private WeChatApiHolder() {
    }

    public static synchronized IWXAPI getApi(Context context) {
        if (api == null) {
            String appId = ThreeSDKConfig.INSTANCE.getWechatAppID();
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }
}

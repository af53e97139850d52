/*
 * Singleton helper for account binding and cached user settings. getBindingState derives a state
 * code from the session's user preferences, and getBindRouteIntent turns that code into a
 * navigation intent. The default IAP product list lives in the session's runtime cache, present
 * gift counts are stored as JSON under a fixed key, and transaction type names are looked up from
 * string resources by a built name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.ui.base.RouteIntent;
import co.torvalix.lib.common.v2.ui.base.RouteIntents;
import co.torvalix.lib.common.v2.util.StringUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户账号相关辅助功能
 */
public final class UserAccountHelper {

    public static final UserAccountHelper INSTANCE = new UserAccountHelper();

    /**
     * Returns -1 when a user name is set; otherwise 2 for the GLOBAL app type with neither
     * Facebook nor Google linked, 1 for other app types without WeChat linked, and 0 when the
     * relevant account is linked.
     */
    public int getBindingState() {
        int state = 0;
        if (!TextUtils.isEmpty(AppGlobals.Session.getUserPre().getUserName())) {
            //用户名不为空, 不需要绑定
            state = -1;
        } else if (AppConfig.AppType.GLOBAL == AppConfig.INSTANCE.getAppType()) {
            //海外版本, FB和Google均未绑定
            if (TextUtils.isEmpty(AppGlobals.Session.getUserPre().getAccountFacebook()) &&
                    TextUtils.isEmpty(AppGlobals.Session.getUserPre().getAccountGoogle())) {
                state = 2;
            }
        } else {
            //国内版本, 微信未绑定
            if (TextUtils.isEmpty(AppGlobals.Session.getUserPre().getAccountWeChat())) {
                state = 1;
            }
        }
        return state;
    }

    /**
     * Maps a getBindingState code to a route: 0 opens user settings with argument 1, 1 and 2 open
     * social binding with the state passed on, and -1 or any other value gives null, which callers
     * must check.
     */
    public RouteIntent getBindRouteIntent(int state) {
        switch (state) {
            case 0:
                return RouteIntents.INSTANCE.userSettingIntent(1);
            case 1:
            case 2:
                return RouteIntents.INSTANCE.userBindSocialIntent(state);
            default:
                return null;
        }
    }

    /**
     * A null list is ignored, leaving any earlier cached list in place.
     */
    public void setDefaultIapProducts(ArrayList iapProducts) {
        if (null == iapProducts) {
            return;
        }
        AppGlobals.Session.getRuntimeCache()
                .put(new kotlin.Pair<>("DEFAULT_IAP_PRODUCTS", iapProducts));
    }

    public ArrayList getDefaultIapProducts() {
        Object any = AppGlobals.Session.getRuntimeCache()
                .get("DEFAULT_IAP_PRODUCTS");

        ArrayList arrayList = null;
        // Anything other than an ArrayList under the key, including nothing, yields a new empty
        // list that is not stored back.
        if (null != any && any instanceof ArrayList) {
            arrayList = (ArrayList) any;
        }
        if (null == arrayList) {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    public void setPresentGiftCounts(List presentGiftCount) {
        if (null == presentGiftCount) {
            return;
        }
        JsonCache.INSTANCE.save("DEFAULT_PRESENT_GIFT_COUNT",  presentGiftCount);
    }

    public List<List<Integer>> getPresentGiftCounts() {
        // Reads the same key that setPresentGiftCounts saves under. Parsed as integer groups (a plain
        // ArrayList would give Doubles); nothing saved yet gives no groups.
        String presentGiftJson = MMKV.defaultMMKV().decodeString("DEFAULT_PRESENT_GIFT_COUNT");
        if (TextUtils.isEmpty(presentGiftJson)) {
            return new ArrayList<>();
        }
        return StringUtils.INSTANCE.getGson().fromJson(presentGiftJson,
                new com.google.gson.reflect.TypeToken<List<List<Integer>>>() {}.getType());
    }

    /**
     * 子类型
     *
     * @param transactionType 交易类型
     * @param isPoint         是否积分
     * @return 交易类型名称
     */
    public String getTransactionTypeName(Context context, int transactionType, boolean isPoint) {
        // Builds a resource name such as transactions_type_5_point or transactions_type_5_diamond;
        // type 3 alone has no suffix, giving transactions_type_3.
        StringBuilder stringBuilder = new StringBuilder("transactions_type_")
                .append(transactionType);

        if (transactionType == 3) {
            //类型3无后缀
        } else {
            stringBuilder.append(isPoint ? "_point" : "_diamond");
        }

        String transactionTypeName = StringUtils.INSTANCE
                .getStringByName(context, stringBuilder.toString());

        // An empty or failed lookup falls back to the generic unknown-type string.
        if (TextUtils.isEmpty(transactionTypeName)) {
            transactionTypeName = context.getResources()
                    .getString(R.string.transactions_type_unknown);
        }
        return transactionTypeName;
    }
}

package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Local backend: the wallet balances the app syncs on its own (UserPresentApi through PresentRepository:
 * UserAssetsViewModel.syncHolderDiamond / syncHolderPoint on the diamond and point lists).
 * GET v2/point/balance and GET v2/diamond/balance answer UserAssetsNetResponse {points, diamonds}
 * from the caller's user record (0 when absent).
 *
 * <p>Also the VIP plans that app start hands out for Alipay (defaults.iapVip.alipay: a monthly "m" and a
 * yearly "y" plan with their prices in yuan), which the VIP page shows; paying for one needs the Alipay
 * signing link, which this server never gives (ProfileEndpoints: v2/vip/alipay is refused).
 */
public final class WalletEndpoints implements EndpointGroup {

    @Override
    public void register(LocalServer server) {
        server.get("v2/point/balance", WalletEndpoints::balance);
        server.get("v2/diamond/balance", WalletEndpoints::balance);
        JsonObject vip = server.store().doc("app").getAsJsonObject("iapVip");
        if (vip != null && (!vip.has("alipay") || vip.get("alipay").isJsonNull())) {
            JsonArray items = new JsonArray();
            items.add(plan("m", "18"));
            items.add(plan("y", "168"));
            JsonObject alipay = new JsonObject();
            alipay.add("items", items);
            vip.add("alipay", alipay);
        }
    }

    private static JsonObject plan(String type, String price) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("price", price);
        return item;
    }

    private static Object balance(Call call) {
        JsonObject user = call.requireUser();
        JsonObject data = new JsonObject();
        data.addProperty("points", intOf(user, "points"));
        data.addProperty("diamonds", intOf(user, "diamonds"));
        return data;
    }

    private static int intOf(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}

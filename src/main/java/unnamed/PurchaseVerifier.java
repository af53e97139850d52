/*
 * Sends a purchase receipt to PurchaseApi.verify as a map of channel, receipt, google_order_id and
 * type.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.user.UserVipValidate;

import kotlin.coroutines.Continuation;

public final class PurchaseVerifier {
   public final PurchaseApi api;

   public PurchaseVerifier(PurchaseApi mApi) {
      this.api = mApi;
   }

   public final Object verifyPurchase(int channel, String receipt, String type, String googleOrderId, Continuation<? super NetDataResponse<UserVipValidate>> continuation) {
      // LinkedHashMap keeps the keys in insertion order, and the int channel is boxed into an
      // Integer.
      Map<String, Object> params = new LinkedHashMap<>();
      params.put("channel", Integer.valueOf(channel));
      params.put("receipt", receipt);
      params.put("google_order_id", googleOrderId);
      params.put("type", type);
      return this.api.verify(params, continuation);
   }
}

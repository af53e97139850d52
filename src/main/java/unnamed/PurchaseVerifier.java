package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PurchaseVerifier {
   public final PurchaseApi api;

   public PurchaseVerifier(PurchaseApi mApi) {
      this.api = mApi;
   }

   public final Object verifyPurchase(int channel, String receipt, String type, String googleOrderId, CoroutineContinuation continuation) {
      // LinkedHashMap keeps the keys in insertion order: channel, receipt, google_order_id, type.
      Map<String, Object> params = new LinkedHashMap<>();
      params.put("channel", Boxes.boxInt(channel));
      params.put("receipt", receipt);
      params.put("google_order_id", googleOrderId);
      params.put("type", type);
      return this.api.verify(params, continuation);
   }
}

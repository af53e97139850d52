package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserApiRepository {
   public final NetApi2 mNetApi;

   public UserApiRepository(NetApi2 mNetApi) {
      this.mNetApi = mNetApi;
   }

   public final Object load(String key, Continuation continuation) {
      return this.mNetApi.load(key, continuation);
   }

   public final Object post(String key, HashMap params, Continuation continuation) {
      return this.mNetApi.post(key, params, continuation);
   }

   public final Object fetch(String key, Continuation continuation) {
      return this.mNetApi.fetch(key, continuation);
   }

   public final Object remove(String key, Continuation continuation) {
      return this.mNetApi.remove(key, continuation);
   }

   public final Object query(String key, Continuation continuation) {
      return this.mNetApi.query(key, continuation);
   }

   public final Object submitDefault(String first, String second, String third, Continuation continuation) {
      return NetApi2.DefaultImpls.submit$default(this.mNetApi, first, second, third, 0, continuation, 8, (Object)null);
   }

   public final Object submit(String first, String second, String third, Continuation continuation) {
      return this.mNetApi.submit(first, second, third, continuation);
   }

   public final Object submitAnswer(String hash, int answer, Continuation continuation) {
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("hash", hash);
      body.put("answer", Boxing.boxInt(answer));
      return this.mNetApi.submitAnswer(body, continuation);
   }
}

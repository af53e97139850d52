/*
 * Thin suspend-style repository over WordsApi. Each method forwards its arguments and continuation
 * to the API and returns whatever the API call returns, which is either the result or the
 * coroutine suspension marker. getDict and refreshDict call the same endpoint with a different
 * fourth argument. reviewAnswer is the only method that builds a request body itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DictPron;
import co.torvalix.lib.common.v2.bean.dialog.Question;
import co.torvalix.lib.common.v2.bean.dialog.WordMiningStat;
import co.torvalix.lib.common.v2.bean.dialog.WordsResponseData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UserApiRepository {
   public final WordsApi mNetApi;

   public UserApiRepository(WordsApi mNetApi) {
      this.mNetApi = mNetApi;
   }

   public final Object getWordQuestion(String key, Continuation<? super NetDataResponse<Question>> continuation) {
      return this.mNetApi.getWordQuestion(key, continuation);
   }

   public final Object changeViewStatus(String key, HashMap params, Continuation<? super NetResponse> continuation) {
      return this.mNetApi.changeViewStatus(key, params, continuation);
   }

   public final Object getWordPron(String key, Continuation<? super NetDataResponse<DictPron>> continuation) {
      return this.mNetApi.getWordPron(key, continuation);
   }

   public final Object getTextPron(String key, Continuation<? super NetDataResponse<DictPron>> continuation) {
      return this.mNetApi.getTextPron(key, continuation);
   }

   public final Object getWordMiningStat(String key, Continuation<? super NetDataResponse<WordMiningStat>> continuation) {
      return this.mNetApi.getWordMiningStat(key, continuation);
   }

   public final Object getDict(String first, String second, String third, Continuation<? super NetDataResponse<WordsResponseData>> continuation) {
      // getDict and refreshDict make the same call and differ only in the fourth argument: 0 here
      // and 1 in refreshDict.
      return this.mNetApi.getDict(first, second, third, 0, continuation);
   }

   public final Object refreshDict(String first, String second, String third, Continuation<? super NetDataResponse<WordsResponseData>> continuation) {
      return this.mNetApi.getDict(first, second, third, 1, continuation);
   }

   public final Object reviewAnswer(String hash, int answer, Continuation<? super NetResponse> continuation) {
      // LinkedHashMap keeps insertion order, so the body lists hash before answer.
      Map<String, Object> body = new LinkedHashMap<>();
      body.put("hash", hash);
      // The answer is boxed to an Integer because the map holds objects.
      body.put("answer", Boxing.boxInt(answer));
      return this.mNetApi.reviewAnswer(body, continuation);
   }
}

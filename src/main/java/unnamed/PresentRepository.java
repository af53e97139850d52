/*
 * Wraps UserPresentApi calls for referral binding, sending presents and reading balances, each a
 * suspending call that takes a Continuation and returns the API's result object. The referral and
 * present request bodies are built as JSON through AppUrls.INSTANCE.createJsonBodyFromObject. For
 * sendPresent it also passes a list of field names to leave out, chosen by the present kind. The
 * remaining methods pass their arguments straight to the API.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.common.BindReferralUserRequest;
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData;
import co.torvalix.lib.common.v2.bean.common.PresentDiamondRequest;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;

import co.torvalix.lib.common.v2.bean.common.Balance;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.PresentNetResponse;
import co.torvalix.lib.common.v2.bean.common.ReferralCodeNetResponse;
import co.torvalix.lib.common.v2.bean.common.UserAssetsNetResponse;
import co.torvalix.lib.common.v2.bean.user.PatronAmount;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashMap;

public final class PresentRepository {
   public final UserPresentApi api;

   public PresentRepository(UserPresentApi mNetApi) {
      this.api = mNetApi;
   }

   public final Object bindReferralUser(String referralCode, Continuation<? super NetDataResponse<ReferralCodeNetResponse>> continuation) {
      // The second request argument is always an empty string.
      BindReferralUserRequest request = new BindReferralUserRequest(referralCode, "");
      return this.api.referralBind(AppUrls.INSTANCE.createJsonBodyFromObject(request), continuation);
   }

   public final Object sendPresent(LocalPresentActionData data, int count, Continuation<? super NetDataResponse<PresentNetResponse>> continuation) {
      Object targetHash;
      // The target hash becomes an empty string when the target user or its hash is null, so the
      // request never carries a null target.
      resolveHash: {
         SimpleUserNetResponse targetUser = data.getTargetUser();
         String hash;
         if (targetUser != null) {
            hash = targetUser.getHash();
            if (hash != null) {
               targetHash = hash;
               break resolveHash;
            }
         }

         targetHash = "";
      }

      int kind = data.getKind();
      PresentDiamondRequest request = new PresentDiamondRequest(kind, count, (String)targetHash);
      // Gift item and call hashes are copied for every kind, but giftItemHash is later excluded
      // for every kind except 3, 4 and 7; callHash is never excluded.
      request.setGiftItemHash(data.getGiftItemHash());
      request.setCallHash(data.getCallHash());
      // Names of the request fields that are left out of the JSON body.
      ArrayList excludedFields = new ArrayList();
      int presentKind = data.getKind();
      // Kind 11 sends lang taken from the contribute language and excludes the dialog, comment and
      // gift item hashes.
      if (presentKind != 11) {
         switch (presentKind) {
            // Kinds 1, 5 and 6, and the default case for unlisted kinds, exclude all four optional
            // fields: dialogHash, commentHash, lang and giftItemHash.
            case 1:
               excludedFields.add("dialogHash");
               excludedFields.add("commentHash");
               excludedFields.add("lang");
               excludedFields.add("giftItemHash");
               break;
            // Kind 2 adds the dialog hash and excludes comment, lang and gift item.
            case 2:
               request.setDialogHash(data.getDialogHash());
               excludedFields.add("commentHash");
               excludedFields.add("lang");
               excludedFields.add("giftItemHash");
               break;
            // Kinds 3 and 4 add both dialog and comment hashes and exclude no field.
            case 3:
            case 4:
               request.setDialogHash(data.getDialogHash());
               request.setCommentHash(data.getCommentHash());
               break;
            case 5:
               excludedFields.add("dialogHash");
               excludedFields.add("commentHash");
               excludedFields.add("lang");
               excludedFields.add("giftItemHash");
               break;
            case 6:
               excludedFields.add("dialogHash");
               excludedFields.add("commentHash");
               excludedFields.add("lang");
               excludedFields.add("giftItemHash");
               break;
            // Kind 7 keeps giftItemHash in the body but excludes dialog, comment and lang.
            case 7:
               excludedFields.add("dialogHash");
               excludedFields.add("commentHash");
               excludedFields.add("lang");
               break;
            default:
               excludedFields.add("dialogHash");
               excludedFields.add("commentHash");
               excludedFields.add("lang");
               excludedFields.add("giftItemHash");
         }
      } else {
         request.setLang(data.getContributeLang());
         excludedFields.add("dialogHash");
         excludedFields.add("commentHash");
         excludedFields.add("giftItemHash");
      }

      return this.api.sendPresent(AppUrls.INSTANCE.createJsonBodyFromObject(request, excludedFields), continuation);
   }

   /**
    * Passes the id to getPatronBest and returns its result unchanged.
    */
   public final Object postWithId(String id, Continuation<? super NetDataResponse<PatronAmount>> continuation) {
      return this.api.getPatronBest(id, continuation);
   }

   /**
    * The params map goes unchanged to payTip together with the id.
    */
   public final Object postWithMap(String id, HashMap<String, Object> params, Continuation<? super NetDataResponse<Balance>> continuation) {
      return this.api.payTip(id, params, continuation);
   }

   /**
    * fetchList reads the point balance and fetchOne reads the diamond balance; both yield
    * UserAssetsNetResponse.
    */
   public final Object fetchList(Continuation<? super NetDataResponse<UserAssetsNetResponse>> continuation) {
      return this.api.getPointBalance(continuation);
   }

   public final Object fetchOne(Continuation<? super NetDataResponse<UserAssetsNetResponse>> continuation) {
      return this.api.getDiamondBalance(continuation);
   }
}

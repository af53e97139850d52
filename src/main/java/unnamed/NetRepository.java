/*
 * Turns dialog-related requests into calls on one DialogApi and returns what those suspend calls
 * return, either the response or the Kotlin suspension marker. Request objects are serialized to
 * JSON bodies through AppUrls, and language lists are joined into one string through StringTools.
 * Two calls answer locally, without the network, when the dialog hash is null or empty.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetListData;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.WordMining;
import co.torvalix.lib.common.v2.bean.dialog.DialogCardRecommend;
import co.torvalix.lib.common.v2.bean.dialog.DialogDetailNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.DialogParticipantsNetResponse;
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.EditDialogIntroRequest;
import co.torvalix.lib.common.v2.bean.dialog.ShareDialogToChatRequest;

import java.util.ArrayList;
import java.util.List;

public final class NetRepository {
    public static final int BATCH_SIZE = 8;
    public static final RepositoryCompanion Companion = new RepositoryCompanion(null);
    public final DialogApi api;

    /**
     * The api must be non-null; all network calls go through it.
     */
    public NetRepository(DialogApi mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.api = mNetApi;
    }

    public final Object updateDialogIntro(
            String hash, String intro, Continuation<? super NetResponse> continuation) {
        // TextUtils.isEmpty treats null and "" alike, so either returns an empty NetResponse at
        // once; otherwise intro is wrapped in EditDialogIntroRequest and sent as the JSON body.
        if (TextUtils.isEmpty(hash)) {
            return new NetResponse();
        }
        return this.api.editDialogIntro(
                hash,
                AppUrls.INSTANCE.createJsonBodyFromObject(new EditDialogIntroRequest(intro)),
                continuation);
    }

    /**
     * langs must be non-null, since its size picks the field list.
     */
    public final Object fetchInfoAndComments(
            String hash, ArrayList<String> langs, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation) {
        // The field list asks for translations only when languages are given. The languages are
        // joined into one string; no further languages are asked for.
        return this.api.getDialog(
                hash,
                langs.size() == 0 ? "info,comments" : "info,translations,comments",
                StringTools.INSTANCE.join(langs),
                "",
                continuation);
    }

    /**
     * Asks only for the info fields but still passes the joined languages, with the fourth slot
     * empty.
     */
    public final Object fetchInfo(String hash, ArrayList<String> langs, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation) {
        return this.api.getDialog(
                hash,
                "info",
                StringTools.INSTANCE.join(langs),
                "",
                continuation);
    }

    public final Object fetchData(
            String hash, String lang, Continuation<? super NetDataResponse<TransTextNetResponse>> continuation) {
        // An empty id returns an empty data response without a call.
        if (TextUtils.isEmpty(hash)) {
            return new NetDataResponse<TransTextNetResponse>(null);
        }
        // Both hash and lang go to getData unchanged; lang is not checked.
        return this.api.getData(hash, lang, continuation);
    }

    /**
     * For two languages with asMoreLangs false the call is getDialog(hash, "translations", joined,
     * "", continuation); with true the joined string moves to the fourth slot.
     */
    public final Object fetchTranslations(String hash, ArrayList<String> langs, boolean asMoreLangs, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation) {
        String joinedLangs = StringTools.INSTANCE.join(langs);
        // asMoreLangs picks which slot receives the joined languages, true the fourth and false the third.
        // The other slot gets "".
        return this.api.getDialog(hash, "translations", asMoreLangs ? "" : joinedLangs, asMoreLangs ? joinedLangs : "", continuation);
    }

    /**
     * No hash check here: an empty hash is sent as is, with the user list and message serialized
     * together as the JSON body.
     */
    public final Object shareDialogToChat(String hash, List<String> userList, String message, Continuation<? super NetResponse> continuation) {
        return this.api.shareDialogToChat(hash,
                AppUrls.INSTANCE.createJsonBodyFromObject(new ShareDialogToChatRequest(userList, message)),
                continuation);
    }

    /**
     * Bridge for Kotlin default arguments: a mask of 0 keeps the passed asMoreLangs, while a mask
     * of 4 turns true into false; the other arguments pass through.
     */
    public static Object fetchTranslationsDefault(NetRepository netRepository, String hash, ArrayList<String> langs, boolean asMoreLangs, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation, int i, Object obj) {
        // Bit 4 of the mask resets asMoreLangs to its default, false. obj is ignored.
        if ((i & 4) != 0) {
            asMoreLangs = false;
        }
        return netRepository.fetchTranslations(hash, langs, asMoreLangs, continuation);
    }

    /**
     * hash and trail go to getSummary unchanged; fetchPage passes its pair to getPage the same
     * way.
     */
    public final Object fetchSummary(
            String hash, String trail, Continuation<? super NetDataResponse<NetListData<DialogCardRecommend>>> continuation) {
        return this.api.getSummary(hash, trail, continuation);
    }

    public final Object fetchDetail(String hash, Continuation<? super NetDataResponse<DialogParticipantsNetResponse>> continuation) {
        return this.api.getDetail(hash, continuation);
    }

    public final Object fetchPage(
            String hash, String trail, Continuation<? super NetDataResponse<NetListData<UserInfoNetResponse>>> continuation) {
        return this.api.getPage(hash, trail, continuation);
    }

    /**
     * Returns a bare NetResponse, unlike the other fetches, which wrap typed data in
     * NetDataResponse.
     */
    public final Object fetchAuthorInfo(String hash, Continuation<? super NetResponse> continuation) {
        return this.api.getAuthorInfo(hash, continuation);
    }

    public final Object fetchExtras(String hash, Continuation<? super NetDataResponse<WordMining>> continuation) {
        return this.api.getExtras(hash, continuation);
    }

    /**
     * Stateless holder; the constructor taking a DefaultConstructorMarker only delegates to the
     * no-argument one.
     */
    public static final class RepositoryCompanion {
        public RepositoryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public RepositoryCompanion() {
        }
    }
}

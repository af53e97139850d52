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

    public NetRepository(DialogApi mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.api = mNetApi;
    }

    /**
     * Methods taking a Continuation return either the result or the api's suspension value.
     */
    public final Object updateDialogIntro(
            String str, String str2, Continuation<? super NetResponse> continuation) {
        // An empty id returns an empty response without a network call.
        if (TextUtils.isEmpty(str)) {
            return new NetResponse();
        }
        return this.api.editDialogIntro(
                str,
                AppUrls.INSTANCE.createJsonBodyFromObject(new EditDialogIntroRequest(str2)),
                continuation);
    }

    public final Object fetchInfoAndComments(
            String str, ArrayList<String> arrayList, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation) {
        // The field list asks for translations only when languages are given. The languages are
        // joined into one string; no further languages are asked for.
        return this.api.getDialog(
                str,
                arrayList.size() == 0 ? "info,comments" : "info,translations,comments",
                StringTools.INSTANCE.join(arrayList),
                "",
                continuation);
    }

    public final Object fetchInfo(String str, ArrayList<String> arrayList, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation) {
        return this.api.getDialog(
                str,
                "info",
                StringTools.INSTANCE.join(arrayList),
                "",
                continuation);
    }

    public final Object fetchData(
            String str, String str2, Continuation<? super NetDataResponse<TransTextNetResponse>> continuation) {
        // An empty id returns an empty data response without a call.
        if (TextUtils.isEmpty(str)) {
            return new NetDataResponse<TransTextNetResponse>(null);
        }
        return this.api.getData(str, str2, continuation);
    }

    public final Object fetchTranslations(String str, ArrayList<String> arrayList, boolean z, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation) {
        String strB = StringTools.INSTANCE.join(arrayList);
        // z picks which slot receives the joined languages, true the fourth and false the third.
        // The other slot gets "".
        return this.api.getDialog(str, "translations", z ? "" : strB, z ? strB : "", continuation);
    }

    public final Object shareDialogToChat(String str, List<String> list, String str2, Continuation<? super NetResponse> continuation) {
        return this.api.shareDialogToChat(str,
                AppUrls.INSTANCE.createJsonBodyFromObject(new ShareDialogToChatRequest(list, str2)),
                continuation);
    }

    public static Object fetchTranslationsDefault(NetRepository netRepository, String str, ArrayList<String> arrayList, boolean z, Continuation<? super NetDataResponse<DialogDetailNetResponse>> continuation, int i, Object obj) {
        // Bit 4 of the mask resets z to its default, false. obj is ignored.
        if ((i & 4) != 0) {
            z = false;
        }
        return netRepository.fetchTranslations(str, arrayList, z, continuation);
    }

    public final Object fetchSummary(
            String str, String str2, Continuation<? super NetDataResponse<NetListData<DialogCardRecommend>>> continuation) {
        return this.api.getSummary(str, str2, continuation);
    }

    public final Object fetchDetail(String str, Continuation<? super NetDataResponse<DialogParticipantsNetResponse>> continuation) {
        return this.api.getDetail(str, continuation);
    }

    public final Object fetchPage(
            String str, String str2, Continuation<? super NetDataResponse<NetListData<UserInfoNetResponse>>> continuation) {
        return this.api.getPage(str, str2, continuation);
    }

    public final Object fetchAuthorInfo(String str, Continuation<? super NetResponse> continuation) {
        return this.api.getAuthorInfo(str, continuation);
    }

    public final Object fetchExtras(String str, Continuation<? super NetDataResponse<WordMining>> continuation) {
        return this.api.getExtras(str, continuation);
    }

    /**
     * Holds no state. The marker constructor only delegates.
     */
    public static final class RepositoryCompanion {
        public RepositoryCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public RepositoryCompanion() {
        }
    }
}

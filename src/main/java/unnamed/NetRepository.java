package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.dialog.EditDialogIntroRequest;
import co.torvalix.lib.common.v2.bean.dialog.ShareDialogToChatRequest;

import java.util.ArrayList;
import java.util.List;

public final class NetRepository {
    public static final int BATCH_SIZE = 8;
    public static final RepositoryCompanion Companion = new RepositoryCompanion(null);
    public final DialogNetApi api;

    public NetRepository(DialogNetApi mNetApi) {
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        this.api = mNetApi;
    }

    /**
     * Methods taking a Continuation return either the result or the api's suspension value.
     */
    public final Object updateDialogIntro(
            String str, String str2, Continuation continuation) {
        // An empty id returns an empty response without a network call.
        if (TextUtils.isEmpty(str)) {
            return new NetResponse();
        }
        return this.api.editDialogIntro(
                str,
                RequestBodies.createJsonBodyDefault(RequestBodies.INSTANCE, new EditDialogIntroRequest(str2), null, 2, null),
                continuation);
    }

    public final Object fetchInfoAndComments(
            String str, ArrayList arrayList, Continuation continuation) {
        // The field list asks for translations only when languages are given. The languages are
        // joined into one string, and mask 8 defaults the null argument.
        return DialogNetApi.DefaultImpls.getDialogDefault(
                this.api,
                str,
                arrayList.size() == 0 ? "info,comments" : "info,translations,comments",
                StringTools.joinDefault(StringTools.instance, arrayList, null, 2, null),
                null,
                continuation,
                8,
                null);
    }

    public final Object fetchInfo(String str, ArrayList arrayList, Continuation continuation) {
        return DialogNetApi.DefaultImpls.getDialogDefault(
                this.api,
                str,
                "info",
                StringTools.joinDefault(StringTools.instance, arrayList, null, 2, null),
                null,
                continuation,
                8,
                null);
    }

    public final Object fetchData(
            String str, String str2, Continuation continuation) {
        // An empty id returns an empty data response without a call. Mask 1 defaults its first
        // field.
        if (TextUtils.isEmpty(str)) {
            return new NetDataResponse(null, 1, null);
        }
        return this.api.getData(str, str2, continuation);
    }

    public final Object fetchTranslations(String str, ArrayList arrayList, boolean z, Continuation continuation) {
        String strB = StringTools.joinDefault(StringTools.instance, arrayList, null, 2, null);
        // z picks which slot receives the joined languages, true the fourth and false the third.
        // The other slot gets "".
        return this.api.getDialog(str, "translations", z ? "" : strB, z ? strB : "", continuation);
    }

    public final Object shareDialogToChat(String str, List list, String str2, Continuation continuation) {
        return this.api.shareDialogToChat(str,
                RequestBodies.createJsonBodyDefault(RequestBodies.INSTANCE, new ShareDialogToChatRequest(list, str2), null, 2, null),
                continuation);
    }

    public static Object fetchTranslationsDefault(NetRepository netRepository, String str, ArrayList arrayList, boolean z, Continuation continuation, int i, Object obj) {
        // Bit 4 of the mask resets z to its default, false. obj is ignored.
        if ((i & 4) != 0) {
            z = false;
        }
        return netRepository.fetchTranslations(str, arrayList, z, continuation);
    }

    public final Object fetchSummary(
            String str, String str2, Continuation continuation) {
        return this.api.getSummary(str, str2, continuation);
    }

    public final Object fetchDetail(String str, Continuation continuation) {
        return this.api.getDetail(str, continuation);
    }

    public final Object fetchPage(
            String str, String str2, Continuation continuation) {
        return this.api.getPage(str, str2, continuation);
    }

    public final Object fetchAuthorInfo(String str, Continuation continuation) {
        return this.api.getAuthorInfo(str, continuation);
    }

    public final Object fetchExtras(String str, Continuation continuation) {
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

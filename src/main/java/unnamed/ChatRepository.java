package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.message.BlockUserRequest;
import co.torvalix.lib.common.v2.bean.message.ClaimChatGiftRequest;
import co.torvalix.lib.common.v2.bean.message.RecallMessageRequest;
import co.torvalix.lib.common.v2.bean.message.TeamSpaceSettingRequest;
import co.torvalix.lib.common.v2.bean.message.TransTextRequest;

import java.util.List;

/**
 * Wraps TeamSpaceApi and CommonUserApi calls. Every method returns whatever the API call returns
 * and takes the coroutine continuation.
 */
public final class ChatRepository {

    public final CommonUserApi commonUserApi;
    public final String TAG;
    public final TeamSpaceApi netApi;

    public ChatRepository(TeamSpaceApi mNetApi, CommonUserApi mCommonUserApi) {
        // Both APIs must be non-null; construction fails otherwise.
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        Intrinsics.checkNotNullParameter(mCommonUserApi, "mCommonUserApi");
        this.netApi = mNetApi;
        this.commonUserApi = mCommonUserApi;
        this.TAG = "ChatRepository";
    }

    public final Object claimChatGift(String str, String str2, Continuation continuation) {
        return this.netApi.claimDiamondGift(JsonBodyFactory.createJsonBodyFromObject$default(JsonBodyFactory.INSTANCE, new ClaimChatGiftRequest(str, str2), null, 2, null), continuation);
    }

    public final Object translateText(String textOrigin, String targetLang, Continuation continuation) {
        return this.netApi.translateText(JsonBodyFactory.createJsonBodyFromObject$default(JsonBodyFactory.INSTANCE, new TransTextRequest(textOrigin, targetLang), null, 2, null), continuation);
    }

    public final Object blockUser(String str, boolean n, Continuation continuation) {
        // The boolean is sent as 1 or 0 in the request body.
        return this.netApi.blockUser(str, JsonBodyFactory.createJsonBodyFromObject$default(JsonBodyFactory.INSTANCE, new BlockUserRequest(n ? 1 : 0), null, 2, null), continuation);
    }

    public final Object setTeamSpacePinned(String str, int n, Continuation continuation) {
        // Each team space setter builds a request with only its own value filled in. It passes its
        // own four-name list to updateTeamSpace.
        return updateTeamSpace(str, new TeamSpaceSettingRequest(n, 0, 0, null, null, 30, null), CollectionUtils.listOf(new String[]{"pinned", "pushFilter", "welcome", "statusCurrent"}), continuation);
    }

    public final Object setTeamSpaceFollow(String str, int n, Continuation continuation) {
        return updateTeamSpace(str, new TeamSpaceSettingRequest(0, 0, n, null, null, 27, null), CollectionUtils.listOf(new String[]{"pinned", "follow", "welcome", "statusCurrent"}), continuation);
    }

    /**
     * Shared path for all setting updates. The request and the name list both go to
     * createJsonBodyFromObject, and the body is sent with the space id.
     */
    public final Object updateTeamSpace(String str, TeamSpaceSettingRequest teamSpaceSettingRequest, List list, Continuation continuation) {
        return this.netApi.updateSpaceSetting(str, JsonBodyFactory.INSTANCE.createJsonBodyFromObject(teamSpaceSettingRequest, list), continuation);
    }

    public final Object setTeamSpacePushFilter(String str, boolean n, Continuation continuation) {
        // True becomes 1 and false 0 before it is placed in the request.
        return updateTeamSpace(str, new TeamSpaceSettingRequest(0, n ? 1 : 0, 0, null, null, 29, null), CollectionUtils.listOf(new String[]{"follow", "pushFilter", "welcome", "statusCurrent"}), continuation);
    }

    public final Object setTeamSpaceWelcome(String str, String str2, Continuation continuation) {
        // The welcome text is the only string value set; other numeric fields stay 0.
        return updateTeamSpace(str, new TeamSpaceSettingRequest(0, 0, 0, str2, null, 23, null), CollectionUtils.listOf(new String[]{"pinned", "pushFilter", "follow", "statusCurrent"}), continuation);
    }

    public final Object fetchConversation(String str, String str2, Continuation continuation) {
        return this.netApi.getUsersToMention(str, str2, continuation);
    }

    public final Object fetchChatHistory(String str, String str2, Continuation continuation) {
        return this.netApi.getSpace(str, str2, continuation);
    }

    public final Object fetchUnreadCount(Continuation continuation) {
        return this.netApi.getSpaces(continuation);
    }

    public final Object fetchMessages(String str, String str2, Continuation continuation) {
        return this.netApi.getSpaceMembers(str, str2, continuation);
    }

    public final Object fetchMemberList(String str, Continuation continuation) {
        return this.netApi.inviteToSpace(str, continuation);
    }

    public final Object recallMessage(
        long l1,
        String str,
        String str2,
        long j,
        boolean isAdmin,
        Continuation continuation
    ) {
        // Admins send type 8, everyone else type 7; the server receives whichever is chosen.
        int type = isAdmin ? 8 : 7;
        RecallMessageRequest request = new RecallMessageRequest(l1, j, str, str2, type);
        // The full request is logged before sending, under the ChatRepository tag.
        AppLogger.INSTANCE.log(this.TAG, "RecallMessageRequest " + request);
        return this.netApi.recallChatMessage(
            JsonBodyFactory.createJsonBodyFromObject$default(
                JsonBodyFactory.INSTANCE, request, null, 2, null
            ), continuation
        );
    }
}

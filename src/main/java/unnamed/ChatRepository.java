/*
 * Turns chat and team-space actions into calls on the team-space API. Request objects are built
 * from the arguments, turned into JSON bodies by AppUrls.createJsonBodyFromObject, and sent with
 * the caller's continuation, while fetch calls pass their arguments straight through. The four
 * setting setters share updateTeamSpace, and each one fills only its own field of
 * TeamSpaceSettingRequest, leaving the others zero or blank. No state is kept between calls beyond
 * the two APIs and the log tag, so the methods can be called in any order.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMemberUserNetResponse;
import co.torvalix.lib.common.v2.bean.message.ChatTeamSpaceNetResponse;
import co.torvalix.lib.common.v2.bean.message.TeamSpaceNetResponse;
import co.torvalix.lib.common.v2.bean.message.ClaimGiftNetResponse;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse;
import co.torvalix.lib.common.v2.bean.common.NetResponse;
import co.torvalix.lib.common.v2.bean.common.NetDataResponse;
import co.torvalix.lib.common.v2.bean.message.TransTextNetResponse;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.bean.message.BlockUserRequest;
import co.torvalix.lib.common.v2.bean.message.ClaimChatGiftRequest;
import co.torvalix.lib.common.v2.bean.message.RecallMessageRequest;
import co.torvalix.lib.common.v2.bean.message.TeamSpaceSettingRequest;
import co.torvalix.lib.common.v2.bean.message.TransTextRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps TeamSpaceApi and UserApi calls. Every method returns whatever the API call returns
 * and takes the coroutine continuation.
 */
public final class ChatRepository {

    public final UserApi commonUserApi;
    /**
     * Log tag, fixed to the class name at construction.
     */
    public final String TAG;
    /**
     * Every request method here goes through this API.
     */
    public final TeamSpaceApi netApi;

    public ChatRepository(TeamSpaceApi mNetApi, UserApi mUserApi) {
        // Both APIs are required, and Kotlin's null check throws as soon as either is null, before
        // any field is set.
        Intrinsics.checkNotNullParameter(mNetApi, "mNetApi");
        Intrinsics.checkNotNullParameter(mUserApi, "mUserApi");
        this.netApi = mNetApi;
        this.commonUserApi = mUserApi;
        this.TAG = "ChatRepository";
    }

    public final Object claimChatGift(String claimHash, String giftMessageId, Continuation<? super ClaimGiftNetResponse> continuation) {
        return this.netApi.claimDiamondGift(AppUrls.INSTANCE.createJsonBodyFromObject(new ClaimChatGiftRequest(claimHash, giftMessageId), new ArrayList<>()), continuation);
    }

    public final Object translateText(String textOrigin, String targetLang, Continuation<? super NetDataResponse<TransTextNetResponse>> continuation) {
        return this.netApi.translateText(AppUrls.INSTANCE.createJsonBodyFromObject(new TransTextRequest(textOrigin, targetLang), new ArrayList<>()), continuation);
    }

    public final Object blockUser(String userHash, boolean block, Continuation<? super NetResponse> continuation) {
        // The flag goes over the wire as 1 to block and 0 to unblock.
        return this.netApi.blockUser(userHash, AppUrls.INSTANCE.createJsonBodyFromObject(new BlockUserRequest(block ? 1 : 0), new ArrayList<>()), continuation);
    }

    public final Object setTeamSpaceFollow(String userHash, int follow, Continuation<? super NetResponse> continuation) {
        // Only follow carries the given value. The list names the other four settings and goes to
        // the JSON builder with the request, whereas the non-setting requests pass an empty list.
        return updateTeamSpace(userHash, new TeamSpaceSettingRequest(follow, 0, 0, "", null), Arrays.asList(new String[]{"pinned", "pushFilter", "welcome", "statusCurrent"}), continuation);
    }

    public final Object setTeamSpacePushFilter(String userHash, int pushFilter, Continuation<? super NetResponse> continuation) {
        return updateTeamSpace(userHash, new TeamSpaceSettingRequest(0, 0, pushFilter, "", null), Arrays.asList(new String[]{"pinned", "follow", "welcome", "statusCurrent"}), continuation);
    }

    /**
     * Shared path for the setting setters: the request and the field list go together to
     * createJsonBodyFromObject, and the body is sent for the given user hash.
     */
    public final Object updateTeamSpace(String userHash, TeamSpaceSettingRequest teamSpaceSettingRequest, List list, Continuation<? super NetResponse> continuation) {
        return this.netApi.updateSpaceSetting(userHash, AppUrls.INSTANCE.createJsonBodyFromObject(teamSpaceSettingRequest, list), continuation);
    }

    public final Object setTeamSpacePinned(String userHash, boolean pinned, Continuation<? super NetResponse> continuation) {
        // Pinned is sent as 1 or 0, so true builds TeamSpaceSettingRequest(0, 1, 0, "", null) with
        // the keys follow, pushFilter, welcome and statusCurrent.
        return updateTeamSpace(userHash, new TeamSpaceSettingRequest(0, pinned ? 1 : 0, 0, "", null), Arrays.asList(new String[]{"follow", "pushFilter", "welcome", "statusCurrent"}), continuation);
    }

    public final Object setTeamSpaceWelcome(String userHash, String welcome, Continuation<? super NetResponse> continuation) {
        return updateTeamSpace(userHash, new TeamSpaceSettingRequest(0, 0, 0, welcome, null), Arrays.asList(new String[]{"pinned", "pushFilter", "follow", "statusCurrent"}), continuation);
    }

    public final Object fetchUsersToMention(String userHash, String trail, Continuation<? super NetListDataResponse<UserInfoNetResponse>> continuation) {
        return this.netApi.getUsersToMention(userHash, trail, continuation);
    }

    public final Object fetchSpace(String userHash, String lang, Continuation<? super NetDataResponse<TeamSpaceNetResponse>> continuation) {
        return this.netApi.getSpace(userHash, lang, continuation);
    }

    public final Object fetchSpaces(Continuation<? super NetListDataResponse<ChatTeamSpaceNetResponse>> continuation) {
        return this.netApi.getSpaces(continuation);
    }

    public final Object fetchSpaceMembers(String userHash, String trail, Continuation<? super NetListDataResponse<TeamSpaceMemberUserNetResponse>> continuation) {
        return this.netApi.getSpaceMembers(userHash, trail, continuation);
    }

    public final Object inviteToSpace(String userHash, Continuation<? super NetResponse> continuation) {
        return this.netApi.inviteToSpace(userHash, continuation);
    }

    public final Object recallMessage(
        long msgId,
        String from,
        String to,
        long timetag,
        boolean isAdmin,
        Continuation<? super NetResponse> continuation
    ) {
        // Admin recalls use request type 8, and all others use type 7.
        int type = isAdmin ? 8 : 7;
        RecallMessageRequest request = new RecallMessageRequest(msgId, timetag, from, to, type);
        // The request is logged under TAG before it is sent, so the log shows the values that go
        // into the body.
        AppLogger.INSTANCE.log(this.TAG, "RecallMessageRequest " + request);
        return this.netApi.recallChatMessage(
            AppUrls.INSTANCE.createJsonBodyFromObject(request, new ArrayList<>()), continuation
        );
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.bean.CloseChatTeamActivity;
import co.torvalix.lib.common.bean.EventBusLang;
import co.torvalix.lib.common.bean.EventBusMessage;
import co.torvalix.lib.common.bean.SendRTMMsgFailed;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.message.AlipaySignedResult;
import co.torvalix.lib.common.v2.bean.message.EventBusRtcMessage;
import co.torvalix.lib.common.v2.bean.message.PushCrewFailed;
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData;
import co.torvalix.lib.common.v2.bean.message.PushRequestData;
import co.torvalix.lib.common.v2.bean.message.RTCAudioRouteChanged;
import co.torvalix.lib.common.v2.bean.message.RTCConnectionStateChanged;
import co.torvalix.lib.common.v2.bean.message.RTCError;
import co.torvalix.lib.common.v2.bean.message.RTCFacePositionChanged;
import co.torvalix.lib.common.v2.bean.message.RTCNetworkQuality;
import co.torvalix.lib.common.v2.bean.message.RTCNetworkTypeChanged;
import co.torvalix.lib.common.v2.bean.message.RTCOnClientRoleChanged;
import co.torvalix.lib.common.v2.bean.message.RTCOnUserJoined;
import co.torvalix.lib.common.v2.bean.message.UserEnableLocalVideo;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;

/**
 * 事件、订阅者中间人
 */
public final class EventBusPoster {

    /**
     * Single shared instance; the class holds no state, so every caller posts through the same
     * object.
     */
    public static final EventBusPoster INSTANCE = new EventBusPoster();

    /**
     * Each post method builds its event object only when called, so every post carries a new
     * instance.
     */
    public final void postAlipaySigned(boolean signed) {
        uw0.c().k(new AlipaySignedResult(signed));
    }

    public final void postAudioRouteChanged(int route) {
        uw0.c().k(new RTCAudioRouteChanged(route, 0L, 2, null));
    }

    public final void postBeautyClose() {
        uw0.c().k(new EventBusMessage("BEAUTY_CLOSE"));
    }

    public final void postBeautyOpen() {
        uw0.c().k(new EventBusMessage("BEAUTY_OPEN"));
    }

    public final void postCloseChatTeam() {
        uw0.c().k(new CloseChatTeamActivity(1));
    }

    public final void postClientRoleChanged(int oldRole, int newRole) {
        uw0.c().k(new RTCOnClientRoleChanged(oldRole, newRole));
    }

    public final void postConnectionStateChanged(int state, int reason) {
        uw0.c().k(new RTCConnectionStateChanged(state, reason, 0L, 4, null));
    }

    /**
     * The dialog hash travels on the message so receivers can tell which dialog the delete refers
     * to.
     */
    public final void postDeleteDialog(String dialogHash) {
        Intrinsics.checkNotNullParameter(dialogHash, "dialogHash");
        EventBusMessage message = new EventBusMessage("DELETE_DIALOG_DATA");
        message.setHash(dialogHash);
        uw0.c().k(message);
    }

    /**
     * The fForm argument is stored as the message's from value, next to the status flag.
     */
    public final void postDialogDetailComment(boolean status, String fForm) {
        Intrinsics.checkNotNullParameter(fForm, "fForm");
        EventBusMessage message = new EventBusMessage("DIALOG_DETAIL_COMMENT");
        message.setStatus(status);
        message.setFrom(fForm);
        uw0.c().k(message);
    }

    /**
     * The word data object itself is the event; no wrapper message is built.
     */
    public final void postDialogWord(TorvalixDialogWordData wordData) {
        Intrinsics.checkNotNullParameter(wordData, "wordData");
        uw0.c().k(wordData);
    }

    /**
     * Only the first entry of infos is forwarded. Nothing is posted when infos is null or its
     * first entry is null, and uid and faceCount are not read.
     */
    public final void postFacePosition(int uid, int faceCount, IRtcEngineEventHandler.AgoraFacePositionInfo[] infos) {
        IRtcEngineEventHandler.AgoraFacePositionInfo info;
        if(infos != null && (info = (IRtcEngineEventHandler.AgoraFacePositionInfo)zf.W(((Object[])infos), 0)) != null) {
            uw0.c().k(new RTCFacePositionChanged(info.x, info.y, info.width, info.height, info.distance, 0L, 32, null));
        }
    }

    public final void postFeedRefresh() {
        uw0.c().k(new EventBusMessage("REFRESH_FEED"));
    }

    public final void postHomeRefresh() {
        uw0.c().k(new EventBusMessage("HOME_REFRESH_ONGOING"));
    }

    public final void postInAppPush(PushRequestData inAppPush) {
        Intrinsics.checkNotNullParameter(inAppPush, "inAppPush");
        uw0.c().k(new EventBusMessage(EventKeys.Provider.INSTANCE.getInAppPushKey()));
    }

    public final void postLanguage(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        uw0.c().k(new EventBusLang(lang));
    }

    /**
     * The list itself is posted, so receivers match on the list type rather than on a message key.
     */
    public final void postLanguageList(ArrayList langList) {
        Intrinsics.checkNotNullParameter(langList, "langList");
        uw0.c().k(langList);
    }

    public final void postLocalVideoEnabled(int uid, boolean enabled) {
        uw0.c().k(new UserEnableLocalVideo(uid, enabled));
    }

    public final void postMineTableClick() {
        uw0.c().k(new EventBusMessage("ON_CLICK_MINE_TABLE"));
    }

    public final void postNetworkQuality(RTCNetworkQuality data) {
        Intrinsics.checkNotNullParameter(data, "data");
        uw0.c().k(data);
    }

    public final void postNetworkTypeChanged(int type) {
        uw0.c().k(new RTCNetworkTypeChanged(type, 0L, 2, null));
    }

    /**
     * A null argument is dropped without posting anything.
     */
    public final void postPushCrewFailed(PushCrewFailed failed) {
        if(failed != null) {
            uw0.c().k(failed);
        }
    }

    /**
     * A null argument is dropped without posting anything.
     */
    public final void postPushCrewSuccess(PushCrewSuccessData data) {
        if(data != null) {
            uw0.c().k(data);
        }
    }

    /**
     * Goes through n instead of k, unlike most methods here; only this and postRefreshComments do
     * so.
     */
    public final void postPushSticky() {
        uw0.c().n(new EventBusMessage(EventKeys.Provider.INSTANCE.getClickAgreementKey()));
    }

    public final void postReadAfterChooseRv(int position) {
        uw0.c().k(new EventBusMessage("READ_AFTER_CHOOSE_RV"));
    }

    public final void postReadAfterComment(CommentNetData commentNetData) {
        Intrinsics.checkNotNullParameter(commentNetData, "commentNetData");
        EventBusMessage message = new EventBusMessage("READAFTER_COMMENT");
        message.setData(commentNetData);
        uw0.c().k(message);
    }

    public final void postReadAfterHideProgress() {
        uw0.c().k(new EventBusMessage("READ_AFTER_HIDE_PROGRESS"));
    }

    public final void postReadAfterShowProgress() {
        uw0.c().k(new EventBusMessage("READ_AFTER_SHOW_PROGRESS"));
    }

    /**
     * Uses n like postPushSticky; changing it to k changes how this event is delivered.
     */
    public final void postRefreshComments() {
        uw0.c().n(new EventBusMessage("REFRESH_COMMENTS"));
    }

    public final void postRtcError(int error) {
        uw0.c().k(new RTCError(error, 0L, 2, null));
    }

    public final void postRtcMessage(EventBusRtcMessage rtmMessage) {
        Intrinsics.checkNotNullParameter(rtmMessage, "rtmMessage");
        uw0.c().k(rtmMessage);
    }

    public final void postRtcTokenExpiring() {
        uw0.c().k(new EventBusMessage("RTC_TOKEN_WILL_EXPIRE"));
    }

    public final void postRtmFailed(SendRTMMsgFailed data) {
        Intrinsics.checkNotNullParameter(data, "data");
        uw0.c().k(data);
    }

    public final void postUserFollow() {
        uw0.c().k(new EventBusMessage("USER_FOLLOW_ME"));
    }

    public final void postUserInfoRefresh() {
        uw0.c().k(new EventBusMessage("REFRESH_USER_INFO"));
    }

    public final void postUserJoined(int uid, int elapsed, boolean fromRtc) {
        uw0.c().k(new RTCOnUserJoined(uid, elapsed, fromRtc));
    }

    public final void postVocabularyTab(boolean showMask) {
        EventBusMessage message = new EventBusMessage("TAB_VOCABULARY");
        message.setShowMask(showMask);
        uw0.c().k(message);
    }

    public final void postYoutubeSubmitSuccess() {
        uw0.c().k(new EventBusMessage("YOUTUBE_SUMIT_SUCCESS"));
    }

    /**
     * Every subscriber registered here needs a matching unregister call with the same object.
     */
    public final void register(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        uw0.c().p(subscriber);
    }

    public final void unregister(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        uw0.c().r(subscriber);
    }
}

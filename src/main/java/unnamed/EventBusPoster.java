/*
 * Wraps the default greenrobot EventBus so callers post app events through one singleton. Most
 * posts carry an EventBusMessage tagged with a fixed string, plus an optional hash, status,
 * source, data or mask. Others post a bean directly, and the RTC wrappers stamp the current time
 * in milliseconds. Subscribers receive events between register and unregister; postPushSticky and
 * postRefreshComments post sticky events, which the bus keeps for subscribers that register later.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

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
     * Stateless singleton; all posting goes through EventBus.getDefault().
     */
    public static final EventBusPoster INSTANCE = new EventBusPoster();

    public final void postAlipaySigned(boolean signed) {
        EventBus.getDefault().post(new AlipaySignedResult(signed));
    }

    public final void postAudioRouteChanged(int route) {
        // Carries the route with the post time from System.currentTimeMillis.
        EventBus.getDefault().post(new RTCAudioRouteChanged(route, System.currentTimeMillis()));
    }

    public final void postBeautyClose() {
        // BEAUTY_OPEN and BEAUTY_CLOSE share the EventBusMessage class, so subscribers tell them
        // apart by tag.
        EventBus.getDefault().post(new EventBusMessage("BEAUTY_CLOSE"));
    }

    public final void postBeautyOpen() {
        EventBus.getDefault().post(new EventBusMessage("BEAUTY_OPEN"));
    }

    public final void postCloseChatTeam() {
        EventBus.getDefault().post(new CloseChatTeamActivity(1));
    }

    public final void postClientRoleChanged(int oldRole, int newRole) {
        // Both the old and the new role are sent, so subscribers see the transition.
        EventBus.getDefault().post(new RTCOnClientRoleChanged(oldRole, newRole));
    }

    public final void postConnectionStateChanged(int state, int reason) {
        // State, reason and post time travel together.
        EventBus.getDefault().post(new RTCConnectionStateChanged(state, reason, System.currentTimeMillis()));
    }

    public final void postDeleteDialog(String dialogHash) {
        // As in the other checked methods, a null argument throws here and nothing is posted.
        Intrinsics.checkNotNullParameter(dialogHash, "dialogHash");
        EventBusMessage message = new EventBusMessage("DELETE_DIALOG_DATA");
        // Subscribers read the dialog hash from the message's hash field.
        message.setHash(dialogHash);
        EventBus.getDefault().post(message);
    }

    public final void postDialogDetailComment(boolean status, String fForm) {
        Intrinsics.checkNotNullParameter(fForm, "fForm");
        EventBusMessage message = new EventBusMessage("DIALOG_DETAIL_COMMENT");
        message.setStatus(status);
        // fForm becomes the message's from field.
        message.setFrom(fForm);
        EventBus.getDefault().post(message);
    }

    public final void postDialogWord(TorvalixDialogWordData wordData) {
        Intrinsics.checkNotNullParameter(wordData, "wordData");
        // Posted without a wrapper, so subscribers match on the word data's class.
        EventBus.getDefault().post(wordData);
    }

    public final void postFacePosition(int uid, int faceCount, IRtcEngineEventHandler.AgoraFacePositionInfo[] infos) {
        IRtcEngineEventHandler.AgoraFacePositionInfo info;
        // Only the first face entry is sent; a null or empty array posts nothing, because
        // getOrNull returns null for index 0.
        if(infos != null && (info = kotlin.collections.ArraysKt.getOrNull(infos, 0)) != null) {
            // Sends the entry's x, y, width, height and distance with the post time.
            EventBus.getDefault().post(new RTCFacePositionChanged(info.x, info.y, info.width, info.height, info.distance, System.currentTimeMillis()));
        }
    }

    public final void postFeedRefresh() {
        EventBus.getDefault().post(new EventBusMessage("REFRESH_FEED"));
    }

    public final void postHomeRefresh() {
        EventBus.getDefault().post(new EventBusMessage("HOME_REFRESH_ONGOING"));
    }

    public final void postInAppPush(PushRequestData inAppPush) {
        Intrinsics.checkNotNullParameter(inAppPush, "inAppPush");
        // The tag comes from EventNames.inAppPushKey, and subscribers read the push from the
        // message's data field.
        EventBusMessage message = new EventBusMessage(EventNames.inAppPushKey);
        message.setData(inAppPush);
        EventBus.getDefault().post(message);
    }

    public final void postLanguage(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        EventBus.getDefault().post(new EventBusLang(lang));
    }

    public final void postLanguageList(ArrayList langList) {
        Intrinsics.checkNotNullParameter(langList, "langList");
        // Posted as the list itself, so subscribers match on its class rather than on a wrapper.
        EventBus.getDefault().post(langList);
    }

    public final void postLocalVideoEnabled(int uid, boolean enabled) {
        EventBus.getDefault().post(new UserEnableLocalVideo(uid, enabled));
    }

    public final void postMineTableClick() {
        EventBus.getDefault().post(new EventBusMessage("ON_CLICK_MINE_TABLE"));
    }

    public final void postNetworkQuality(RTCNetworkQuality data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Posted unwrapped, as are the RTC message and RTM failure beans.
        EventBus.getDefault().post(data);
    }

    public final void postNetworkTypeChanged(int type) {
        // Type code plus post time in milliseconds.
        EventBus.getDefault().post(new RTCNetworkTypeChanged(type, System.currentTimeMillis()));
    }

    public final void postPushCrewFailed(PushCrewFailed failed) {
        // A null failure is dropped instead of posted.
        if(failed != null) {
            EventBus.getDefault().post(failed);
        }
    }

    public final void postPushCrewSuccess(PushCrewSuccessData data) {
        // Null data posts nothing.
        if(data != null) {
            EventBus.getDefault().post(data);
        }
    }

    public final void postPushSticky() {
        // Sticky: the bus keeps the latest sticky event of each class and delivers it to
        // subscribers that register later.
        EventBus.getDefault().postSticky(new EventBusMessage(EventNames.clickAgreementKey));
    }

    public final void postReadAfterChooseRv(int position) {
        EventBus.getDefault().post(new EventBusMessage("READ_AFTER_CHOOSE_RV"));
    }

    public final void postReadAfterComment(CommentNetData commentNetData) {
        Intrinsics.checkNotNullParameter(commentNetData, "commentNetData");
        EventBusMessage message = new EventBusMessage("READAFTER_COMMENT");
        // The comment data travels in the message's data field under the READAFTER_COMMENT tag.
        message.setData(commentNetData);
        EventBus.getDefault().post(message);
    }

    public final void postReadAfterHideProgress() {
        EventBus.getDefault().post(new EventBusMessage("READ_AFTER_HIDE_PROGRESS"));
    }

    public final void postReadAfterShowProgress() {
        EventBus.getDefault().post(new EventBusMessage("READ_AFTER_SHOW_PROGRESS"));
    }

    public final void postRefreshComments() {
        // Also a sticky EventBusMessage, so it replaces the one from postPushSticky in the bus's
        // sticky store, and the reverse.
        EventBus.getDefault().postSticky(new EventBusMessage("REFRESH_COMMENTS"));
    }

    public final void postRtcError(int error) {
        EventBus.getDefault().post(new RTCError(error, System.currentTimeMillis()));
    }

    public final void postRtcMessage(EventBusRtcMessage rtmMessage) {
        Intrinsics.checkNotNullParameter(rtmMessage, "rtmMessage");
        EventBus.getDefault().post(rtmMessage);
    }

    public final void postRtcTokenExpiring() {
        EventBus.getDefault().post(new EventBusMessage("RTC_TOKEN_WILL_EXPIRE"));
    }

    public final void postRtmFailed(SendRTMMsgFailed data) {
        Intrinsics.checkNotNullParameter(data, "data");
        EventBus.getDefault().post(data);
    }

    public final void postUserFollow() {
        EventBus.getDefault().post(new EventBusMessage("USER_FOLLOW_ME"));
    }

    public final void postUserInfoRefresh() {
        EventBus.getDefault().post(new EventBusMessage("REFRESH_USER_INFO"));
    }

    public final void postUserJoined(int uid, int elapsed, boolean fromRtc) {
        EventBus.getDefault().post(new RTCOnUserJoined(uid, elapsed, fromRtc));
    }

    public final void postVocabularyTab(boolean showMask) {
        EventBusMessage message = new EventBusMessage("TAB_VOCABULARY");
        message.setShowMask(showMask);
        EventBus.getDefault().post(message);
    }

    public final void postYoutubeSubmitSuccess() {
        EventBus.getDefault().post(new EventBusMessage("YOUTUBE_SUMIT_SUCCESS"));
    }

    public final void register(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // greenrobot EventBus throws if the subscriber has no @Subscribe methods or is already
        // registered.
        EventBus.getDefault().register(subscriber);
    }

    public final void unregister(Object subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // Pair with register so the bus drops its reference to the subscriber.
        EventBus.getDefault().unregister(subscriber);
    }
}

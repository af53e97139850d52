/*
 * Routes incoming custom chat messages to per-type handlers. The listener hands each message to
 * dispatchMessage, which parses its custom pack through TorvalixMessageManager and picks the
 * handler by the pack's class. Team results are re-posted through EventBusPoster, the rate-app tip
 * is signalled through the session, and broadcasts go out through the application context.
 */
package co.torvalix.lib.common.v2.assist.message;

import android.content.Intent;
import android.text.TextUtils;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.message.PushCrewFailed;
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData;
import co.torvalix.lib.common.v2.config.AppBroadcast;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import kotlin.Pair;

import unnamed.EventBusPoster;

public final class CustomMessageHandler {
    public static final CustomMessageHandler INSTANCE = new CustomMessageHandler();
    /**
     * Empty batches are ignored; each message is dispatched separately in list order.
     */
    public static final ChatEngine.MessageObserver messageListener = new ChatEngine.MessageObserver() {
        @Override
        public void onMessages(List messages) {
            if (messages.isEmpty()) {
                return;
            }

            for (IMMessage message : (List<IMMessage>) messages) {
                CustomMessageHandler.dispatch(CustomMessageHandler.INSTANCE, message);
            }
        }
    };

    public final void dispatchMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        // Messages that yield no custom pack, and pack types not named in the chain below, are
        // ignored.
        TorvalixCustomMessagePack customMessagePack = TorvalixMessageManager.INSTANCE.getCustomMessagePack(message);
        if (customMessagePack == null) {
            return;
        }
        // The first matching instanceof branch wins, so a pack class that is an instance of two
        // listed types reaches only the earlier handler.
        if (customMessagePack instanceof UploadDialogCustomMessage) {
            handleUploadDialog((UploadDialogCustomMessage) customMessagePack);
        } else if (customMessagePack instanceof LevelUpCustomMessage) {
            handleLevelUp((LevelUpCustomMessage) customMessagePack);
        } else if (customMessagePack instanceof FireLightCustomMessage) {
            handleFireLight((FireLightCustomMessage) customMessagePack);
        } else if (customMessagePack instanceof FireQuenchCustomMessage) {
            handleFireQuench((FireQuenchCustomMessage) customMessagePack);
        } else if (customMessagePack instanceof RateAppScoreTipCustomMessage) {
            handleRateAppScore();
        } else if (customMessagePack instanceof TeamSuccessCustomMessage) {
            handleTeamSuccess((TeamSuccessCustomMessage) customMessagePack);
        } else if (customMessagePack instanceof TeamFailedCustomMessage) {
            handleTeamFailed((TeamFailedCustomMessage) customMessagePack);
        }
    }

    public final void handleUploadDialog(UploadDialogCustomMessage message) {
        message.getAttachment();

        if (TextUtils.isEmpty("")) {
            return;
        }

        String key = "notice_upload_success_" + "";
        AppGlobals.Session session = AppGlobals.Session;
        if (!TextUtils.isEmpty((CharSequence) session.getRuntimeCache().get(key))) {
            return;
        }
        session.getRuntimeCache().put(new Pair<>(key, "flag"));
        session.setUploadDialogEnabled(false);

        Intent intent = new Intent(AppBroadcast.INSTANCE.getDialogUpload());
        intent.putExtra("ENTER_TEXT", "");
        broadcastIntent(intent);
    }

    /**
     * Forwards the attachment unchanged to EventBusPoster. No null check is made, so a null
     * attachment is posted too.
     */
    public final void handleTeamFailed(TeamFailedCustomMessage message) {
        PushCrewFailed pushCrowdFailData = message.getAttachment();
        EventBusPoster.INSTANCE.postPushCrewFailed(pushCrowdFailData);
    }

    /**
     * Same forwarding as the failure case, for the success payload.
     */
    public final void handleTeamSuccess(TeamSuccessCustomMessage message) {
        PushCrewSuccessData pushCrowdSuccessData = message.getAttachment();
        EventBusPoster.INSTANCE.postPushCrewSuccess(pushCrowdSuccessData);
    }

    public static final void dispatch(CustomMessageHandler handler, IMMessage message) {
        handler.dispatchMessage(message);
    }

    public final void handleFireLight(FireLightCustomMessage message) {
        message.getAttachment();
    }

    public final void handleFireQuench(FireQuenchCustomMessage message) {
        message.getAttachment();
    }

    public final void handleLevelUp(LevelUpCustomMessage message) {
        message.getAttachment();
    }

    /**
     * Posts true to the session's rate-app flag; the message's attachment is not read.
     */
    public final void handleRateAppScore() {
        AppGlobals.Session.getRateAppTipPending().postValue(true);
    }

    /**
     * Registers the shared listener with ChatEngine, passing true as the second argument.
     */
    public final void registerMessageListener() {
        ChatEngine.INSTANCE.registerMessageObserver(messageListener, true);
    }

    /**
     * Sends through the session's application context, so a broadcast does not depend on a live
     * activity.
     */
    public final void broadcastIntent(Intent intent) {
        AppGlobals.Session.getGContext().sendBroadcast(intent);
    }
}

/*
 * Retries pending push-setting sync commands on a given Looper, driven by messages whose what is
 * 19, whose obj is a stored key and whose arg1 is the ordinal of an au command. Under a lock on
 * PushStore.class, it resends the matching command through PushSender.syncCommand only while the
 * store still holds the key and that command's status is "syncing". It raises the key's retry
 * count each time. Keys not in the store are ignored, and messages with other what values are
 * dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.au;
import com.xiaomi.mipush.sdk.e;

import java.util.HashMap;

public class PushSyncHandler extends Handler {
    public final PushSender owner;

    public PushSyncHandler(PushSender pushSender, Looper looper) {
        super(looper);
        this.owner = pushSender;
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message message) {
        HashMap extras;
        if (message.what == 19) {
            String key = (String) message.obj;
            int type = message.arg1;
            synchronized (PushStore.class) {
                if (PushStore.getInstance(PushSender.getContext(this.owner)).contains(key)) {
                    // Keys below 10 retries are resent; a key at 9 is resent and raised to 10, and
                    // the next message for it removes it.
                    if (PushStore.getInstance(PushSender.getContext(this.owner)).getRetryCount(key) < 10) {
                        if (au.DISABLE_PUSH.ordinal() == type && "syncing".equals(PushStore.getInstance(PushSender.getContext(this.owner)).getStatus(au.DISABLE_PUSH))) {
                            // The push enable and disable commands pass true and no extras; the
                            // token uploads below pass false, with extras built by PushExtras for
                            // the matching e value.
                            PushSender.syncCommand(this.owner, key, au.DISABLE_PUSH, true, null);
                        } else if (au.ENABLE_PUSH.ordinal() == type && "syncing".equals(PushStore.getInstance(PushSender.getContext(this.owner)).getStatus(au.ENABLE_PUSH))) {
                            PushSender.syncCommand(this.owner, key, au.ENABLE_PUSH, true, null);
                        } else if (au.UPLOAD_HUAWEI_TOKEN.ordinal() == type && "syncing".equals(PushStore.getInstance(PushSender.getContext(this.owner)).getStatus(au.UPLOAD_HUAWEI_TOKEN))) {
                            PushSender pushSender = this.owner;
                            extras = PushExtras.getAssembleExtras(PushSender.getContext(pushSender), e.ASSEMBLE_PUSH_HUAWEI);
                            PushSender.syncCommand(pushSender, key, au.UPLOAD_HUAWEI_TOKEN, false, extras);
                        } else if (au.UPLOAD_FCM_TOKEN.ordinal() == type && "syncing".equals(PushStore.getInstance(PushSender.getContext(this.owner)).getStatus(au.UPLOAD_FCM_TOKEN))) {
                            PushSender pushSender2 = this.owner;
                            extras = PushExtras.getAssembleExtras(PushSender.getContext(pushSender2), e.ASSEMBLE_PUSH_FCM);
                            PushSender.syncCommand(pushSender2, key, au.UPLOAD_FCM_TOKEN, false, extras);
                        } else if (au.UPLOAD_COS_TOKEN.ordinal() == type && "syncing".equals(PushStore.getInstance(PushSender.getContext(this.owner)).getStatus(au.UPLOAD_COS_TOKEN))) {
                            PushSender pushSender3 = this.owner;
                            extras = PushExtras.getAssembleExtras(PushSender.getContext(pushSender3), e.ASSEMBLE_PUSH_COS);
                            PushSender.syncCommand(pushSender3, key, au.UPLOAD_COS_TOKEN, false, extras);
                        } else if (au.UPLOAD_FTOS_TOKEN.ordinal() == type && "syncing".equals(PushStore.getInstance(PushSender.getContext(this.owner)).getStatus(au.UPLOAD_FTOS_TOKEN))) {
                            PushSender pushSender4 = this.owner;
                            extras = PushExtras.getAssembleExtras(PushSender.getContext(pushSender4), e.ASSEMBLE_PUSH_FTOS);
                            PushSender.syncCommand(pushSender4, key, au.UPLOAD_FTOS_TOKEN, false, extras);
                        }
                        // The count rises even when arg1 matches no command or its status is not
                        // syncing, so such keys still reach the removal branch.
                        PushStore.getInstance(PushSender.getContext(this.owner)).increaseRetryCount(key);
                    } else {
                        PushStore.getInstance(PushSender.getContext(this.owner)).remove(key);
                    }
                }
            }
        }
    }
}

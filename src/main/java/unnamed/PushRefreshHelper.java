/*
 * Throttles push re-registration: refreshPushRegistration does nothing while the shared flag is
 * off. Otherwise it forwards to registerTouchOs at most once per 300000 ms of elapsed realtime.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public abstract class PushRefreshHelper {
    /**
     * Volatile so the flag is read fresh across threads.
     */
    public static volatile boolean pushEnabled;
    /**
     * Elapsed-realtime milliseconds of the last refresh; 0 means it has never run.
     */
    public static long lastRefreshTime;

    public static boolean isPushEnabled() {
        return pushEnabled;
    }

    public static void registerTouchOs(Context mContext) {
        //FTOS推送
        Subscription subscription = PushManagerProvider.getInstance(mContext).getSubscription(com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_FTOS);
        // A missing subscription makes this a no-op.
        if (subscription != null) {
            Logger4.log("ASSEMBLE_PUSH :  register fun touch os when network change!");
            subscription.onEvent();
        }

    }

    public static void refreshPushRegistration(Context context) {
        final long now = SystemClock.elapsedRealtime();

        if (!isPushEnabled()) {
            return;
        }

        // Re-register at most once every five minutes
        if (lastRefreshTime <= 0 || lastRefreshTime + 300000 <= now) {
            // Recorded before registering. With last 1000000 and now 1250000, the next call is
            // allowed from 1300000.
            lastRefreshTime = now;
            registerTouchOs(context);
        }
    }
}

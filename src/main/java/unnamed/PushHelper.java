/*
 * Throttles push reconnection with a timestamp kept in the "mipush_extra" shared preferences, and
 * fires the subscription that PushManagerProvider returns for the ASSEMBLE_PUSH constant used
 * here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PushHelper {
    public static boolean connected;

    /**
     * True when the stored connect time is more than 5000 ms away in either direction, since abs
     * also covers a clock set back. With no stored time, the -1 default makes the gap huge, so the
     * result is true.
     */
    public static synchronized boolean isReconnectDue(Context context) {
        synchronized (PushHelper.class) {
            SharedPreferences preferences = context.getSharedPreferences("mipush_extra", 0);
            long currentTime = System.currentTimeMillis();
            long lastConnectTime = preferences.getLong("last_connect_time", -1L);
            long diffTime = Math.abs(currentTime - lastConnectTime);
            if (diffTime > 5000) {
                return true;
            }
            return false;
        }
    }

    public static synchronized void recordConnectTime(Context context) {
        synchronized (PushHelper.class) {
            // commit writes synchronously before returning.
            context.getSharedPreferences("mipush_extra", 0).edit().putLong("last_connect_time", System.currentTimeMillis()).commit();
        }
    }

    public static void reconnectPush(Context context) {
        // When no subscription is registered for that constant, nothing happens.
        Subscription subscription = PushManagerProvider.get(context).getSubscription(com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_HUAWEI);
        if (subscription != null) {
            subscription.onEvent();
        }
    }

    public static boolean getConnected() {
        return connected;
    }
}

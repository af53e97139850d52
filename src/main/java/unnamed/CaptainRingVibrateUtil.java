/*
 * Starts and stops a captain-call alert that plays a ring sound and vibrates together, sharing the
 * RingPlayer and VibratorHelper singletons between the start and stop calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import co.torvalix.lib.common.v2.R;

public final class CaptainRingVibrateUtil {

    public static final CaptainRingVibrateUtil INSTANCE = new CaptainRingVibrateUtil();

    public final void startRingAndVibrate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ChunkedLogger.error("CaptainRingAndVibrateUt", "start");
        RingPlayer.INSTANCE.play(context, R.raw.ring_captain_call);
        // Six timings in milliseconds, handed to VibratorHelper with a repeat argument of 0.
        long[] pattern = new long[]{200, 2000, 2000, 200, 200, 200};
        VibratorHelper.INSTANCE.vibrate(context, pattern, 0);
    }

    public final void stopRingAndVibrate(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ChunkedLogger.error("CaptainRingAndVibrateUt", "stop");
        // Stop undoes both parts that start began, the ring and then the vibration.
        RingPlayer.INSTANCE.stop();
        VibratorHelper.INSTANCE.cancelVibration(context);
    }
}

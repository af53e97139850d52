/*
 * Wraps Android's CountDownTimer so the listener receives a running tick count instead of the
 * milliseconds left. Each start builds a new platform timer. The listener is read on every
 * callback, so it can be set or swapped while the timer runs.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * A countdown of millisInFuture that ticks every countDownInterval ms to its listener; onTick gets
 * the number of ticks so far. start() restarts it, cancel() stops it.
 */
public final class CountdownTimer {

    public interface TickListener {
        void onTick(long tickCount);

        void onFinish();
    }

    private final long millisInFuture;
    private final long countDownInterval;
    private TickListener listener;
    private CountDownTimer timer;
    private long tickCount;

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Cancelling first keeps a single platform timer alive. Without it, the old timer would
        // keep ticking after a restart and both timers would raise the shared tickCount.
        cancel();
        tickCount = 0;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                if (listener != null) {
                    listener.onTick(tickCount);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            // Clearing the field makes a second cancel do nothing.
            timer.cancel();
            timer = null;
        }
    }
}

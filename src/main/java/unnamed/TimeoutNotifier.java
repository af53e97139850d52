/*
 * Runnable that passes its stored timeout in milliseconds to the listener each time it runs.
 */
package unnamed;

public final class TimeoutNotifier implements Runnable {
    public final long timeoutMillis;
    public final TimeoutListener listener;

    public TimeoutNotifier(long timeoutMillis, TimeoutListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onTimeout(this.timeoutMillis);
    }
}

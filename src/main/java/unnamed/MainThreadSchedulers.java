/*
 * Main-thread provider that compares the current looper with the main looper and creates event
 * handlers bound to the main looper.
 */
package unnamed;

import android.os.Looper;

public class MainThreadSchedulers implements MainThreadProvider {
    @Override // unnamed.MainThreadProvider
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override // unnamed.MainThreadProvider
    public EventHandler createScheduler(EventBus eventBus) {
        return new LooperEventHandler(eventBus, Looper.getMainLooper(), 10);
    }
}

/*
 * Runnable that starts the stored service intent with the stored context when run. Any exception
 * from startService is caught, and its message goes to Logger4.log instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class StartServiceTask implements Runnable {
    public final Context context;
    public final Intent serviceIntent;

    public StartServiceTask(Context context, Intent serviceIntent) {
        this.context = context;
        this.serviceIntent = serviceIntent;
    }

    @Override
    public void run() {
        try {
            context.startService(serviceIntent);
        } catch (Exception e) {
            Logger4.log(e.getMessage());
        }
    }
}

/*
 * Runnable that, when run, passes its stored context to MessageHandleService.b.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.mipush.sdk.MessageHandleService;

public final class PushServiceStarter implements Runnable {
    public final Context context;

    public PushServiceStarter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        MessageHandleService.b(this.context);
    }
}

/*
 * Runnable that pulls a token out of a delimited payload and, when one is found, registers it with
 * the given context and listener and then flushes the cache; otherwise it only logs a failure
 * line.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AssemblePushTokenTask implements Runnable {
    public final Context context;
    public final com.xiaomi.mipush.sdk.e listener;
    public final String payload;

    public AssemblePushTokenTask(String payload, Context context, com.xiaomi.mipush.sdk.e listener) {
        this.payload = payload;
        this.context = context;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        String str;
        // A null or empty payload ends the task silently, with neither outcome logged.
        if (TextUtils.isEmpty(this.payload)) {
            return;
        }
        // The payload is a "~"-separated list; the token entry starts with "token:".
        String[] parts = this.payload.split("~");
        int length = parts.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                str = "";
                break;
            }
            String part = parts[i];
            if (!TextUtils.isEmpty(part) && part.startsWith("token:")) {
                // Only the first matching part is used, and the text after its first colon becomes
                // the token, so "a~token:xyz~b" yields "xyz".
                str = part.substring(part.indexOf(":") + 1);
                break;
            }
            i++;
        }
        // A bare "token:" part or no token part leaves str empty, which leads to the
        // incorrect-token log.
        if (!TextUtils.isEmpty(str)) {
            Logger4.log("ASSEMBLE_PUSH : receive correct token");
            PushExtras.registerToken(this.context, this.listener, str);
            PushExtras.flushCache(this.context);
            return;
        }
        Logger4.log("ASSEMBLE_PUSH : receive incorrect token");
    }
}

/*
 * Recycling on the calling thread is guarded by the recycling flag. Posted recycles are handled by
 * RecycleCallback on the main looper using message code 1.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Recycles requests directly, or posts them to the main thread if a recycle is already
 * running or posting is requested.
 */
public class RecycleDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    public boolean recycling;

    public synchronized void recycleOrPost(Resource request, boolean visible) {
        // The method is synchronized, so the flag is seen as true only by a nested call from
        // inside recycle() on the same thread, and such a call is posted instead of recursing.
        if (recycling || visible) {
            handler.obtainMessage(1, request).sendToTarget();
        } else {
            recycling = true;
            request.recycle();
            recycling = false;
        }
    }

    public static final class RecycleCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                final Resource request = (Resource) message.obj;
                request.recycle();
                return true;
            }
            // Any other message code returns false and is left to the handler's own handling.
            return false;
        }
    }
}

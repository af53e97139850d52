/*
 * Toast that, before its first show, reaches into the platform Toast's private TN object by
 * reflection and replaces that object's handler with a SafeToastHandler wrapping the original.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends BaseToast {

    public boolean patched = false;

    public SafeToast(final Application context) {
        super(context);
    }

    @Override
    public void show() {
        patchHandler();
        super.show();
    }

    /** Wraps the handler of the toast's internal TN object once. */
    public final void patchHandler() {
        if (patched) {
            return;
        }
        // The flag is set before the reflection runs, so a failure is not retried on later shows
        // and the toast then shows with its original handler.
        patched = true;
        try {
            Field field = Toast.class.getDeclaredField("mTN");
            field.setAccessible(true);
            Object tn = field.get(this);
            Field tnHandler = field.getType().getDeclaredField("mHandler");
            tnHandler.setAccessible(true);
            Handler handler = (Handler) tnHandler.get(tn);
            // A handler that is already a SafeToastHandler is left alone, so it is never wrapped
            // twice.
            if (handler instanceof SafeToastHandler) {
                return;
            }
            tnHandler.set(tn, new SafeToastHandler(handler));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}

package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/**
 * Static helper that builds an android.app.RemoteAction by passing the icon, title, content
 * description and pending intent straight to its constructor.
 */
public abstract class RemoteActions {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent actionIntent) {
        return new RemoteAction(icon, title, contentDescription, actionIntent);
    }
}

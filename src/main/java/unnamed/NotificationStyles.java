/*
 * Builds a platform Notification.MessagingStyle for the given user display name.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
    public static Notification.MessagingStyle createMessagingStyle(CharSequence userDisplayName) {
        return new Notification.MessagingStyle(userDisplayName);
    }
}

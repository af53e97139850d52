/*
 * Builds a platform notification channel group from an id and display name; needs API level 26 or
 * newer.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public abstract class NotificationChannelGroups {
    public static NotificationChannelGroup createChannelGroup(
            String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}

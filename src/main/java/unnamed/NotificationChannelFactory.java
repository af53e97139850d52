/*
 * Builds a NotificationChannel from its id, name and importance; that class requires Android API
 * level 26 or higher.
 */
package unnamed;

import android.app.NotificationChannel;

/**
 * A factory for {@link android.app.NotificationChannel} objects.
 */
public abstract class NotificationChannelFactory {
  public static NotificationChannel create(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }
}

/*
 * Returns the Application taken from an ApplicationSource, passed through
 * NonNullUtils.checkNotNull and cast back to Application.
 */
package unnamed;

import android.app.Application;

public abstract class ApplicationProvider implements Factory {

   public static Application getApplication(final ApplicationSource applicationSource) {
      return (Application) NonNullUtils.checkNotNull(applicationSource.getApplication());
   }
}

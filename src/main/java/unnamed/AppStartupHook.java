/*
 * Contract with two hooks: one takes a ListItemState, the other an Application.
 */
package unnamed;

import android.app.Application;

public interface AppStartupHook {
    void initComponent(ListItemState initializer);
    void attachApplication(Application context);
}

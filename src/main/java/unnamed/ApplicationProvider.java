/*
 * Wraps a Context and asks Hilt's Contexts helper for the Application behind it on every call.
 */
package unnamed;

import dagger.hilt.android.internal.Contexts;
import android.app.Application;
import android.content.Context;

public final class ApplicationProvider {
    public final Context context;

    public ApplicationProvider(Context context) {
        this.context = context;
    }

    public Application getApplication() {
        return Contexts.getApplication(this.context);
    }
}

/*
 * Walks a Context's wrapper chain to the Activity behind it, unwrapping one ContextWrapper per
 * recursive call until an Activity turns up.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityResolver {
    public static final ActivityResolver INSTANCE = new ActivityResolver();

    public final Activity findActivity(Context cont) {
        Intrinsics.checkNotNullParameter(cont, "cont");
        // Activity itself extends ContextWrapper, so this test must come before the wrapper test
        // or an Activity would be unwrapped past itself.
        if (cont instanceof Activity) {
            return (Activity) cont;
        }
        if (cont instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) cont).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "cont as ContextWrapper).baseContext");
            return findActivity(baseContext);
        }
        return (Activity) cont;
    }
}

/*
 * Default answers for ViewRootForInspector lookups. The public getters ignore their argument and
 * route to defaults that return null for both the view root and the sub-composition view.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;

public abstract class InspectorViewUtils {
    public static AbstractComposeView getSubCompositionViewDefault(ViewRootForInspector viewRootForInspector) {
        return null;
    }

    public static View getViewRootDefault(ViewRootForInspector viewRootForInspector) {
        return null;
    }

    /**
     * Always yields null, as does getViewRoot, so callers must handle a missing view.
     */
    public static AbstractComposeView getSubCompositionView(ViewRootForInspector viewRootForInspector) {
        return getSubCompositionViewDefault(viewRootForInspector);
    }

    public static View getViewRoot(ViewRootForInspector viewRootForInspector) {
        return getViewRootDefault(viewRootForInspector);
    }
}

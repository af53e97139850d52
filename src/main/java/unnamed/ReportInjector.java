/*
 * Component contract whose one method injects into a ReportActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.ReportActivity;

public interface ReportInjector {
    void injectReport(ReportActivity reportActivity);
}

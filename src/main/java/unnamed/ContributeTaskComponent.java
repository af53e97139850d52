/*
 * One-method interface that takes a ContributeTaskActivity to have its members injected.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity;

public interface ContributeTaskComponent {
    void injectContributeTaskActivity(ContributeTaskActivity contributeTaskActivity);
}

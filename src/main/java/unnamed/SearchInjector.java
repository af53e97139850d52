/*
 * Declares the one method that injects dependencies into a SearchActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchActivity;

public interface SearchInjector {
    void inject(SearchActivity searchActivity);
}

package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchListActivity;

public interface SearchListInjector {
    /**
     * Called with the SearchListActivity whose dependencies are to be set.
     */
    void inject(SearchListActivity searchListActivity);
}

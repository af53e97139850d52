/*
 * Supplies the SearchViewModel's fully qualified class name as a string.
 */
package unnamed;

public abstract class SearchViewModelNames {
    public static String viewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.dialog.SearchViewModel";
    }
}

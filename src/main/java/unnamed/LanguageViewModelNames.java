/*
 * Supplies the fully qualified class name of the language view model.
 */
package unnamed;

public abstract class LanguageViewModelNames {

    public static String getViewModelName() {
        return "co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel";
    }
}

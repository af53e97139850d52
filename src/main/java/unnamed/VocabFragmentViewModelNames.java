/*
 * Supplies the fully qualified VocabFragmentViewModel class name as a constant string key.
 */
package unnamed;

public abstract class VocabFragmentViewModelNames {

    public static String provideKey() {
        return "co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel";
    }
}

/*
 * Returns the fully qualified class name of a rank view model as a constant string.
 */
package unnamed;

public abstract class RankViewModelNames {
    public static String getViewModelClassName() {
        return "co.torvalix.lib.common.v2.viewmodel.rank.RewardRankViewModel";
    }
}

/*
 * Component contract whose one method injects into a RewardRankActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.rank.RewardRankActivity;

public interface RewardRankActivityComponent {
    void inject(RewardRankActivity rewardRankActivity);
}

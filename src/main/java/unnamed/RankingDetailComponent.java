/*
 * Declares the call that injects dependencies into a RankingDetailActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingDetailActivity;

public interface RankingDetailComponent {
    void injectRankingDetailActivity(RankingDetailActivity rankingDetailActivity);
}

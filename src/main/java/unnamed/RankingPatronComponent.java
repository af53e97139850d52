/*
 * Declares the call that injects dependencies into a RankingPatronActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingPatronActivity;

public interface RankingPatronComponent {
    void injectRankingPatronActivity(RankingPatronActivity rankingPatronActivity);
}

/*
 * Callbacks a feed raises for a banner action, a more click and a notice action. Each takes a lang
 * string first, and the interface extends Named.
 */
package unnamed;

import android.view.View;

import co.torvalix.lib.common.v2.bean.common.NoticeActionData;
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData;

public interface FeedActionListener extends Named {
    public void onBannerAction(String lang, BannerFeedData bannerFeedData);
    public void onMoreClick(String lang, View view);
    public void onNoticeAction(String lang, NoticeActionData noticeActionData);

}

package unnamed;

import android.view.View;

import co.torvalix.lib.common.v2.bean.common.NoticeActionData;
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData;

/**
 * Feed action callbacks. Each pairs a string argument with the view or data acted on.
 */
public interface FeedActionListener extends Named {
    public void onBannerAction(String str, BannerFeedData bannerFeedData);
    public void onMoreClick(String str, View view);
    public void onNoticeAction(String str, NoticeActionData noticeActionData);

}

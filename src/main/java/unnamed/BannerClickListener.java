package unnamed;

import co.torvalix.lib.common.v2.bean.common.NoticeActionData;
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData;

/**
 * Taps on the home feed's banners: a picture banner hands over its data, a web banner the action
 * its page sent.
 */
public interface BannerClickListener {
    void onBannerClick(BannerFeedData banner);

    void onNoticeAction(NoticeActionData noticeData);
}

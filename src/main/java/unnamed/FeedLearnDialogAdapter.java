/*
 * Sets up the inherited adapter so FeedLearnDialogInfoData items and String items each get their
 * own view binder, both sharing the given callback.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.FeedLearnDialogInfoData;

/**
 * 学习弹窗适配器
 */
public final class FeedLearnDialogAdapter extends FeedAdapterHelper {
    public FeedLearnDialogAdapter(FeedItemCallback feedItemCallback) {
        super();
        getAdapter().register(FeedLearnDialogInfoData.class, new FeedLearnDialogViewBinder(feedItemCallback));
        getAdapter().register(String.class, new StringViewBinder(feedItemCallback));
    }
}

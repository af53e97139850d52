/*
 * Registers a binder for feedback-history contribution items on the holder's adapter, passing the
 * given script bridge to that binder.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.FeedbackHistoryContributeData;

public final class FeedbackHistoryContributeAdapter extends BaseAdapterHolder {

    public FeedbackHistoryContributeAdapter(ScriptBridge iVideo) {

        getAdapter().register(FeedbackHistoryContributeData.class, new FeedbackHistoryContributeBinder(iVideo));
    }
}

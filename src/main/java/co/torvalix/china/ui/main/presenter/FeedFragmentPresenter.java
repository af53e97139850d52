/*
 * Passes a feed request for the given time value to the model and forwards the observed FeedData
 * to the view. When the observer reports an error, the view gets null, so returnFeed must accept
 * null.
 */
package co.torvalix.china.ui.main.presenter;

import android.content.Context;

import co.torvalix.china.bean.feed.FeedData;
import co.torvalix.china.ui.main.contract.FeedFragmentContract;

import com.lueen.common.base.BaseObserve;

public class FeedFragmentPresenter extends FeedFragmentContract.Presenter {

    @Override
    public void getFeed(Context context,String time) {

        mModel.getFeed(context,time).subscribe(new BaseObserve<FeedData>() {
            @Override
            protected void success(FeedData responseData) {
                mView.returnFeed(responseData);
            }

            @Override
            protected void error() {
                mView.returnFeed(null);
            }
        });

    }
}

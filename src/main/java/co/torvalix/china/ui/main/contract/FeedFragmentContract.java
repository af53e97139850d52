/*
 * Declares the feed screen's roles: a model that yields FeedData as an Observable, a view that
 * receives it, and a presenter that requests it by a time string.
 */
package co.torvalix.china.ui.main.contract;

import android.content.Context;

import co.torvalix.china.bean.feed.FeedData;

import com.lueen.common.base.BasePresenter;

import io.reactivex.Observable;

/** MVP contract of the feed tab (FeedFragment, FeedFragmentPresenter, FeedFragmentModel). */
public interface FeedFragmentContract {
    interface Model {
        Observable<FeedData> getFeed(Context context, String json);
    }

    interface View {
        void returnFeed(FeedData feedData);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getFeed(Context context, String time);
    }
}

/*
 * Fetches the feed for a JSON request body and returns it as an RxJava Observable that does
 * nothing until subscribed. Each subscription sends one POST through CallServer. A success parses
 * the response into FeedData and emits it once, with no completion signal, and a failure signals
 * an error.
 */
package co.torvalix.china.ui.main.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import co.torvalix.china.bean.feed.FeedData;
import co.torvalix.china.ui.main.contract.FeedFragmentContract;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.commonutils.JsonUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class FeedFragmentModel implements FeedFragmentContract.Model {
    @Override
    public Observable<FeedData> getFeed(final Context mContext, final String json) {
        return Observable.create(new ObservableOnSubscribe<FeedData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<FeedData> e) throws Exception {
                // mContext is cast to Activity, so callers have to pass an Activity context.
                CallServer.getInstance().addBodyString((Activity) mContext, 1, json, false, RequestMethod.POST, "https://api.example/feed", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("vedioData", response.get());
                        FeedData feedData= JsonUtils.fromJson(response.get(),FeedData.class);
                        e.onNext(feedData);

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // RxJava 2 replaces a null throwable with a NullPointerException, so
                        // subscribers see that exception and no details from the response.
                        e.onError(null);
                    }
                });
            }
        });

    }
}

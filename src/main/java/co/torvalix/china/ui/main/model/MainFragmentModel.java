/*
 * Wraps each server call used by the main fragment in an RxJava Observable, so no request is sent
 * until subscription, and every subscription sends a new one. Five methods POST JSON through
 * CallServer.addBodyString, parse the reply with JsonUtils, and emit a single item without
 * completing; a failed request signals onError(null), which RxJava 2 turns into a
 * NullPointerException. downVideoFile instead downloads a file and passes the real download
 * exception on. Every method casts mContext to Activity, so it has to be one.
 */
package co.torvalix.china.ui.main.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.videoData.TranReturnData;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoRecordData.RecordData;
import co.torvalix.china.ui.main.contract.MainFragmentContract;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DownListener;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.bean.AddTransData;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;

public class MainFragmentModel implements MainFragmentContract.Model {
    @Override
    public Observable<VideoData> getDialog(final HashMap<String, Object> map, final int what, final Context mContext, final String json) {
        return Observable.create(new ObservableOnSubscribe<VideoData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<VideoData> e) throws Exception {
                Log.e("json", json);
                // The caller's what value is sent with the request, and the value the callback
                // reports is stored on the result.
                CallServer.getInstance().addBodyString((Activity) mContext, what, json, false, RequestMethod.POST, "https://api.example/getDialog", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("getDialog", response.get());
                        VideoData videoData = JsonUtils.fromJson(response.get(), VideoData.class);
                        // Keeps the raw response text alongside the parsed object.
                        videoData.setCopy(response.get());
                        // Lets a subscriber tell which of several getDialog requests this reply
                        // belongs to.
                        videoData.setWhat(what);
                        e.onNext(videoData);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        e.onError(null);
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> downVideoFile(final String fileUrl, final String filePath, final String fileName, final int what,final Context mContext) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Emits only the final file path reported by onFinish. The progress and start
                // callbacks below are left empty, so subscribers get no progress events.
                CallServer.getInstance().downFile((Activity) mContext, what, fileUrl, filePath, fileName, new DownListener() {
                    @Override
                    public void onFinish(int what, String filePath) {
                        e.onNext(filePath);
                    }

                    @Override
                    public void onDownloadError(int what, Exception exception) {
                        // Unlike the other methods, the actual download exception reaches the
                        // subscriber.
                        e.onError(exception);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onProgress(int what, int progress, long fileCount, long speed) {

                    }

                    @Override
                    public void onStart(int what, boolean isResume, long breakPoint, Headers headers, long allCount) {

                    }

                });


            }
        });
    }

    @Override
    public Observable<TranReturnData> addTranLang(final AddTransData addTransData, final Context mContext) {
        return Observable.create(new ObservableOnSubscribe<TranReturnData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<TranReturnData> e) throws Exception {
                // The whole AddTransData object is serialized as the body. This call goes to a
                // different host and passes true where most others pass false.
                String json = JsonUtils.toJson(addTransData);
                CallServer.getInstance().addBodyString((Activity) mContext, 1, json, true, RequestMethod.POST, "https://tasks.example/translateReq", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("vedioData", response.get());
                        TranReturnData tranReturnData = JsonUtils.fromJson(response.get(), TranReturnData.class);
                        e.onNext(tranReturnData);

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        e.onError(null);
                    }
                });

            }
        });
    }

    @Override
    public Observable<RecordData> getRecords(final Context mContext, final String uuid, final String has) {
        return Observable.create(new ObservableOnSubscribe<RecordData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<RecordData> e) throws Exception {
                // The body carries the user from uuid and the hash from has.
                JsonData jsonData = new JsonData();
                jsonData.setUser(uuid);
                jsonData.setHash(has);
                CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), true, RequestMethod.POST, "https://api.example/recordsDialog", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("getRecords", response.get());
                        RecordData recordData = JsonUtils.fromJson(response.get(), RecordData.class);
                        e.onNext(recordData);

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        e.onError(null);
                    }
                });
            }
        });

    }

    @Override
    public Observable<BaseData> bookMark(final Context mContext,final String has,final int flag) {
        return Observable.create(new ObservableOnSubscribe<BaseData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<BaseData> e) throws Exception {
                // state is the flag sent to the server, dialog is the has value, and user comes
                // from the HASCODE preference (empty if unset).
                JsonData jsonData=new JsonData();
                jsonData.setState(flag);
                jsonData.setDialog(has);
                jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext,"HASCODE",""));
                CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), false, RequestMethod.POST, "https://api.example/collectionDialog", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("bookMark", response.get());
                        BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                        // stateCode ends up as the bookmark state after the call. For example,
                        // sending flag 0 with errCode 0 gives 1, but a nonzero errCode leaves it
                        // at 0, the value sent.
                        baseData.setStateCode(flag);
                        if (baseData.getErrCode()==0){
                            baseData.setStateCode(flag == 0 ? 1 : 0);
                        }
                        e.onNext(baseData);

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        e.onError(null);
                    }
                });
            }
        });
    }

    @Override
    public Observable<BaseData> updateDialog(final Context mContext,final VideoData videoData) {
        return Observable.create(new ObservableOnSubscribe<BaseData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<BaseData> e) throws Exception {
                Log.e("updateDialog", "" + JsonUtils.toJson(videoData.getData()));
                // Only the object returned by getData is serialized and posted, not the whole
                // VideoData.
                CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(videoData.getData()), false, RequestMethod.POST, "https://api.example/uploadDialog", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        Log.e("updateDialog", response.get());
                        BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                        // The parsed reply is emitted as is, with no check of its error code here.
                        e.onNext(baseData);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        e.onError(null);
                    }
                });
            }
        });

    }
}

/*
 * Bridges NoHttp request events to the app's HttpListener for requests queued by CallServer,
 * showing a non-cancelable loading dialog between onStart and onFinish when asked. A successful
 * response goes to the callback first and is then read as a BaseData JSON body, and a recognised
 * server error code is shown to the user as a long toast.
 */
package co.torvalix.china.utils;

import android.app.Activity;
import android.widget.Toast;

import co.torvalix.china.bean.BaseData;

import com.android.tu.loadingdialog.LoadingDailog;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * <p>响应监听。</p>
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    private Activity mActivity;
    private com.android.tu.loadingdialog.LoadingDailog mWaitDialog;
    private HttpListener<T> callback;

    /**
     * @param callback  回调对象
     * @param hasDialog hasDialog是否显示对话框
     */
    public HttpResponseListener(Activity activity, HttpListener<T> callback, boolean hasDialog) {
        mActivity = activity;
        // The dialog exists only with an Activity and hasDialog true; otherwise mWaitDialog stays
        // null and onStart and onFinish do nothing.
        if (activity != null && hasDialog) {
            // 这里的dialog可以自定义，也可以使用dialogFragment。
            mWaitDialog = new LoadingDailog.Builder(activity)
                    .setMessage("")
                    .setCancelable(false)
                    .setCancelOutside(false).create();
        }
        this.callback = callback;
    }

    /**
     * 开始请求, 这里显示一个dialog。
     */
    @Override
    public void onStart(int what) {
        // 在start方法中，我们弹出一个请求dialog。
        if (mWaitDialog != null &&!mActivity.isFinishing()&& !mWaitDialog.isShowing())
            mWaitDialog.show();
    }

    /**
     * 结束请求, 这里关闭dialog。
     */
    @Override
    public void onFinish(int what) {
        if (mWaitDialog != null && mWaitDialog.isShowing())
            mWaitDialog.dismiss();
    }

    /**
     * 成功回调，服务端返回已知错误码时提示对应的错误信息。
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        if (null != callback) {
            callback.onSucceed(what, response);
            // The cast assumes T is String, which holds for the StringRequest built by
            // CallServer.addString and addBodyString.
            BaseData baseData = JsonUtils.fromJson((String) response.get(), BaseData.class);
            // Only the codes listed here fall through to the toast; any other code returns with no
            // message.
            switch (baseData.getErrCode()) {
                case -6001:
                case -6002: {
                    break;
                }
                case -5001:
                case -5002:
                case -5003: {
                    break;
                }
                case -4001:
                case -4002:
                case -4003:
                case -4004: {
                    break;
                }
                case -2002:
                case -2003:
                case -2004: {
                    break;
                }
                case -1001:
                case -1002:
                case -1003:
                case -1004:
                case -1005: {
                    break;
                }
                case -500: {
                    break;
                }
                default:
                    return;
            }
            // Without an Activity there are no resources to read, so nothing is shown.
            if (mActivity == null) return;
            // The code picks a string resource named "error_server_" plus its absolute value, so
            // -4002 looks up error_server_4002.
            int id = mActivity.getResources().getIdentifier("error_server_" + Math.abs(baseData.getErrCode()), "string", mActivity.getPackageName());
            ToastUitl.show(mActivity.getString(id), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        Exception exception = response.getException();
        if (exception instanceof NetworkError) {// 网络不好
        } else if (exception instanceof TimeoutError) {// 请求超时
        } else if (exception instanceof UnKnownHostError) {// 找不到服务器
        } else if (exception instanceof URLError) {// URL是错的
        } else if (exception instanceof NotFoundCacheError) {

        } else {
        }
        // Every failure is logged with its exception message before it is forwarded to the
        // callback.
        Logger.e("错误：" + exception.getMessage());
        if (null != callback) {
            callback.onFailed(what, response);
        }
    }
}

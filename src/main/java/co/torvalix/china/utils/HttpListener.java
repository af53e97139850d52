package co.torvalix.china.utils;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpListener<T> {

    /**
     * 成功回调的方法。
     *
     * @param what 用来标志请求, 当多个请求使用同一个{@link HttpListener}时，在回调方法中会返回这个what。
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 失败的回调。
     *
     * @param what 用来标志请求, 当多个请求使用同一个{@link HttpListener}时，在回调方法中会返回这个what。
     */
    void onFailed(int what, Response<T> response);

}

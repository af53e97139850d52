package co.torvalix.china.utils;

import android.app.Activity;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.Map;

/**
 * HTTP请求队列
 */
public class CallServer {

    private static CallServer instance;

    private RequestQueue requestQueue;
    private DownloadQueue downloadQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue(3);
        downloadQueue = NoHttp.newDownloadQueue(2);
    }

    /**
     * 使用单例
     *
     * @return this.
     */
    public static synchronized CallServer getInstance() {
        if (instance == null) {
            synchronized (CallServer.class) {
                if (instance == null)
                    instance = new CallServer();
            }
        }
        return instance;
    }

    /**
     * 添加一个请求到请求队列。
     *
     * @param what      用来标志请求, 当多个请求使用同一个{@link HttpListener}时，在回调方法中会返回这个what。
     * @param request   请求对象。
     * @param isLoading 是否显示加载框，只有Activity中的请求可以设置。
     * @param callBack  回调对象。
     */
    public <T> void add(Activity activity, int what, Request<T> request, boolean isLoading,
                        HttpListener<T> callBack) {
        requestQueue.add(what, request, new HttpResponseListener<>(activity, callBack, isLoading));
    }

    /**
     * 添加一个请求到请求队列。
     *
     * @param what      用来标志请求, 当多个请求使用同一个{@link HttpListener}时，在回调方法中会返回这个what。
     * @param isLoading 是否显示加载框，只有Activity中的请求可以设置。
     * @param callBack  回调对象。
     */
    public <T> void addString(Activity activity, int what, Map<String, Object> mparms, boolean isLoading,
                              RequestMethod method, String url, HttpListener<T> callBack) {
        StringRequest request = NoHttp.createStringRequest(local(url), method);
        request = (StringRequest) request.add(mparms);
        requestQueue.add(what, (Request) request, new HttpResponseListener<>(activity, callBack, isLoading));
    }

    public <T> void addBodyString(Activity activity, int what, String mparms, boolean isLoading,
                                  RequestMethod method, String url, HttpListener<T> callBack) {
        StringRequest request = NoHttp.createStringRequest(local(url), method);
        request = (StringRequest) request.setDefineRequestBodyForJson(mparms);
        requestQueue.add(what, (Request) request, new HttpResponseListener<>(activity, callBack, isLoading));
    }

    /**
     * The old app's hosts are answered by the local server: "old/<path of the url>" under the base URL that the
     * system property torvalix.server names (the same setting the current app reads in ServerUrls.local).
     */
    public static String local(String url) {
        String path = url.substring(url.indexOf('/', url.indexOf("://") + 3) + 1);
        String base = System.getProperty("torvalix.server", "http://localhost:8080/");
        return (base.endsWith("/") ? base : base + "/") + "old/" + path;
    }

    /**
     * 取消某个请求。
     */
    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    /**
     * 取消这个队列中的所有请求。
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }

    /**
     * 停止请求队列。
     */
    public void stop() {
        requestQueue.stop();
    }

    /**
     * 下载文件请求，请求码固定为0
     *
     * @param activity
     * @param what
     * @param url       下载地址
     * @param fileFolder 文件下载地址目录
     * @param fileName  文件名
     * @param listener  下载监听器
     */
    public void downFile(Activity activity, int what, String url, String fileFolder, String fileName, DownListener listener) {
        DownloadRequest request = NoHttp.createDownloadRequest(local(url), fileFolder, fileName, false, true);
        request.setCancelSign(fileName);//filename作为下载取消符
        downloadQueue.add(0, request, new HttpDownListener(activity, listener));
    }
}

/*
 * Keeps a static AppApplication that onCreate points at itself, or that getInstance builds and
 * attaches to getAppContext() when none is set yet. onCreate sets up crash reporting, the Facebook
 * SDK and app-event logging, and then the NoHttp client. That client gets 5 * 60 * 1000 = 300000
 * ms (five minute) connect and read timeouts, database-backed cache and cookie stores, zero
 * retries and debug logging. videoComperss runs a low-quality compression of one fixed file into a
 * sibling file.
 */
package co.torvalix.china.app;

import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.lueen.common.baseapp.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.vincent.videocompressor.VideoCompress;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

/**
 * The program's Application is another class (FinalApplication), so onCreate never runs: getInstance
 * then gives one joined to the running application's context.
 */
public class AppApplication extends BaseApplication {
    /**
     * Set by onCreate to the running object, replacing any instance that getInstance built
     * earlier.
     */
    private static AppApplication CONTEXT;

    /**
     * A built instance only gets a base context through attachBaseContext, so none of the onCreate
     * setup runs for it.
     */
    public static AppApplication getInstance() {
        if (CONTEXT == null) {
            CONTEXT = new AppApplication();
            CONTEXT.attachBaseContext(getAppContext());
        }
        return CONTEXT;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so the SDK calls below already see this object
        // through getInstance.
        CONTEXT = this;
        CrashReport.initCrashReport(getApplicationContext(), "9011eb9420", false);


        // sdkInitialize comes before activateApp, which logs the activation through the
        // initialized SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        //初始化NoHttp
        // 构建的配置被传给NoHttp
        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .connectionTimeout(5 * 60 * 1000) // 连接超时时间
                .readTimeout(5 * 60 * 1000) // 服务器响应超时时间
                .cacheStore(new DBCacheStore(this).setEnable(true))// 缓存存储
                .cookieStore(new DBCookieStore(this).setEnable(true)) // Cookie保存管理
                .retry(0) // 重试次数

                .build());

        //开启NoHttp调试模式。
        Logger.setDebug(true);


    }

    //视频压缩质量最低
    public void videoComperss() {
        // Reads videofilesDir + "video.mp4" and writes videofilesDir + "video1.mp4". The names are
        // appended directly, so videofilesDir must end with a path separator. Only onSuccess acts,
        // logging at error level.
        VideoCompress.compressVideoLow(AppConstant.videofilesDir + "video.mp4", AppConstant.videofilesDir + "video1.mp4", new VideoCompress.CompressListener() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess() {
                Log.e("successfully","successfully");
            }

            @Override
            public void onFail() {}

            @Override
            public void onProgress(float percent) {}
        });
    }
}

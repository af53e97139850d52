/*
 * Holds the process-wide start-up state and the crash-handling chain. initAppLifecycle registers
 * AppLifecycleObserver with the process lifecycle once, in the main process only. That observer
 * then calls back here to init crash reporting and language, register the activity tracker and
 * install crashHandler. On an uncaught exception the handler writes a text crash log through
 * TorvalixFile, then passes the exception to the default handler that was installed before it.
 */
package co.torvalix.lib.common.v2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.tencent.bugly.crashreport.CrashReport;

import co.torvalix.lib.common.v2.config.TorvalixFile;
import co.torvalix.lib.common.v2.config.TorvalixUILanguage;
import co.torvalix.lib.common.v2.config.ThreeSDKConfig;
import co.torvalix.lib.common.v2.util.AppUtil;
import co.torvalix.lib.common.v2.util.StringUtils;

import unnamed.NotificationIntents;

public final class TorvalixApplicationLifecycleHandler {
    public static final TorvalixApplicationLifecycleHandler INSTANCE = new TorvalixApplicationLifecycleHandler();
    /**
     * Set only by initAppLifecycle under the class lock and never reset.
     */
    public static boolean initialized;
    public static final LifecycleEventObserver appLifecycleObserver = AppLifecycleObserver.INSTANCE;
    public static final ActivityLifecycleTracker activityLifecycleCallbacks = new ActivityLifecycleTracker();
    /**
     * Captured by AppLifecycleObserver just before crashHandler replaces it. If it is null,
     * nothing runs after the log is written.
     */
    public static Thread.UncaughtExceptionHandler previousExceptionHandler;

    public static final void setPreviousExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        previousExceptionHandler = handler;
    }

    public static final Thread.UncaughtExceptionHandler crashHandler =
            (thread, throwable) -> handleUncaughtException(thread, throwable);

    /**
     * The log write is wrapped so that any failure there still lets the exception reach the
     * previous handler.
     */
    public static final void handleUncaughtException(Thread thread, Throwable throwable) {
        try {
            INSTANCE.saveCrashLog(throwable);
        } catch (Throwable ignored) {
        }
        Thread.UncaughtExceptionHandler handler = previousExceptionHandler;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Builds the text from one timestamp in the pattern yyyy_MM_dd_HH_mm_ss. The first line is
     * that stamp plus _ and the version name, and the second is the throwable's toString. Then
     * comes one line per frame, such as com.example.Foo.bar[Foo.java:42]; frames of causes are not
     * written. A null throwable writes nothing.
     */
    public final void saveCrashLog(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        String fileName =
                StringUtils.INSTANCE.formatTimestamp(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss");
        StringBuilder logSB = new StringBuilder();
        logSB.append(fileName);
        logSB.append("_" + NotificationIntents.INSTANCE.getVersionName(AppGlobals.Session.getGContext()));
        logSB.append("\n");
        logSB.append(String.valueOf(throwable));
        logSB.append("\n");
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            logSB.append(element.getClassName());
            logSB.append("." + element.getMethodName());
            logSB.append("[" + element.getFileName() + ":" + element.getLineNumber() + "]");
            logSB.append("\n");
        }

        // The name is the stamp plus _crash.text, so names sort by time, and two crashes in the
        // same second get the same name.
        TorvalixFile.INSTANCE.writerCrashLog(
                fileName + "_crash.text",
                logSB.toString()
        );
    }

    /**
     * Stores the device language in the session first, then initialises the UI language and
     * applies the locally saved UI language.
     */
    public final void initLanguage() {
        AppGlobals.Session session = AppGlobals.Session;
        session.setSystemLanguage(
                NotificationIntents.INSTANCE.getSystemLanguage(session.getGContext()));
        TorvalixUILanguage language = TorvalixUILanguage.INSTANCE;
        language.initUILanguage();
        language.updateUILanguage(session.getGContext(), session.getAppPre().getLocalUILang());
    }

    public final void initBugly() {
        Context context = AppGlobals.Session.getGContext().getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = NotificationIntents.INSTANCE.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        // 设置是否为上报进程
        userStrategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, ThreeSDKConfig.INSTANCE.getBugLyAppID(), false, userStrategy);
    }

    /**
     * Only onActivityResumed acts, so the session's current activity is the one that resumed most
     * recently.
     */
    public static final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppGlobals.Session.setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Non-main processes and repeat calls return at once, and synchronized stops two concurrent
     * first calls from both registering. A newly added observer is brought up to the current
     * lifecycle state, so ON_CREATE reaches AppLifecycleObserver even when this runs late.
     */
    public final synchronized void initAppLifecycle(Context context) {
        // 初始化判断
        if (!AppUtil.INSTANCE.isMainProcess(context) || initialized) {
            return;
        }
        initialized = true;
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    public static final ActivityLifecycleTracker getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    public static final Thread.UncaughtExceptionHandler getCrashHandler() {
        return crashHandler;
    }

    /**
     * Static wrappers that AppLifecycleObserver calls from its start-up steps.
     */
    public static final void runBuglyInit(TorvalixApplicationLifecycleHandler handler) {
        handler.initBugly();
    }

    public static final void runLanguageInit(TorvalixApplicationLifecycleHandler handler) {
        handler.initLanguage();
    }
}

package com.tencent.bugly.crashreport;

import android.content.Context;

/* Stand-in for Bugly (com.tencent.bugly, native, host-bound): crash reports go nowhere. */
public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    /** Report settings; nothing is reported, so they are only kept. */
    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}

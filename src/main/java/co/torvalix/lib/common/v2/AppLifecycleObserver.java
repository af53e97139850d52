/*
 * Reacts to process-wide lifecycle events. On creation it runs one-time start-up steps; on stop
 * and resume it reports the app's foreground state and switches chat notifications.
 * TorvalixApplicationLifecycleHandler.initAppLifecycle registers this single instance, and that
 * class also supplies the crash handler, activity tracker and init helpers used here.
 */
package co.torvalix.lib.common.v2;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import co.torvalix.lib.common.v2.assist.AppEventUtils;
import co.torvalix.lib.common.v2.assist.NetworkChangeManage;
import co.torvalix.lib.common.v2.repository.common.IChatHolder;

final class AppLifecycleObserver implements LifecycleEventObserver {
    public static final AppLifecycleObserver INSTANCE = new AppLifecycleObserver();

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Everything runs inside a catch-all that logs failures. Start-up steps are guarded one by
        // one, so a failure in one of them does not skip the rest.
        try {
            switch (event) {
                case ON_CREATE: {
                    TorvalixApplicationLifecycleHandler handler = TorvalixApplicationLifecycleHandler.INSTANCE;
                    runStep("crash reporter init", () -> TorvalixApplicationLifecycleHandler.runBuglyInit(handler));
                    runStep("language init", () -> TorvalixApplicationLifecycleHandler.runLanguageInit(handler));
                    AppGlobals.Session session = AppGlobals.Session;
                    runStep("activity callbacks", () -> session.getGContext().registerActivityLifecycleCallbacks(
                            TorvalixApplicationLifecycleHandler.getActivityLifecycleCallbacks()));
                    // The current default handler is stored before the new one is installed. In
                    // the reverse order the crash handler would be stored as its own predecessor,
                    // and handleUncaughtException would call itself.
                    runStep("crash handler", () -> {
                        TorvalixApplicationLifecycleHandler.setPreviousExceptionHandler(
                                Thread.getDefaultUncaughtExceptionHandler());
                        Thread.setDefaultUncaughtExceptionHandler(TorvalixApplicationLifecycleHandler.getCrashHandler());
                    });
                    runStep("network listener",
                            () -> NetworkChangeManage.INSTANCE.registerNetworkChange(session.getGContext()));
                    break;
                }

                // For the process lifecycle, ON_STOP means no activity is started any more, so the
                // app has gone to the background. Notifications are switched only when a chat
                // holder exists.
                case ON_STOP: {
                    AppEventUtils appEventUtils = AppEventUtils.INSTANCE;
                    appEventUtils.submitAppStatus(true);
                    appEventUtils.submitCDNConnectStatus();
                    IChatHolder holder = AppGlobals.Session.getChatHolder();
                    if (holder != null) {
                        holder.setNotificationsEnabled(true);
                    }
                    break;
                }

                // Mirror of ON_STOP: the status is submitted as false, and chat notifications are
                // turned off while the app is in front.
                case ON_RESUME: {
                    AppEventUtils.INSTANCE.submitAppStatus(false);
                    IChatHolder holder = AppGlobals.Session.getChatHolder();
                    if (holder != null) {
                        holder.setNotificationsEnabled(false);
                    }
                    break;
                }

                // ON_START, ON_PAUSE, ON_DESTROY and any other event are ignored.
                default:
                    break;
            }
        } catch (Throwable t) {
            Log.w("AppLifecycleObserver", "Lifecycle event " + event + " failed", t);
        }
    }

    /**
     * Logs any Throwable with the step's name instead of rethrowing it, which keeps the remaining
     * ON_CREATE steps running.
     */
    private static void runStep(String name, Runnable step) {
        try {
            step.run();
        } catch (Throwable t) {
            Log.w("AppLifecycleObserver", "Start-up step failed: " + name, t);
        }
    }

    public AppLifecycleObserver() {
    }
}

/*
 * Starts the app's SDKs only once PrivacyPrefs reports that privacy has been initialised. The
 * order is toasts, deferred work, the chat service (when a holder exists), the process lifecycle
 * hook, then the beauty engine.
 */
package co.torvalix.lib.common.v2;

import android.app.Application;

import co.torvalix.lib.common.beauty.FaceUnityEngine;
import co.torvalix.lib.common.v2.repository.common.IChatHolder;

import kotlin.Unit;

import unnamed.AppLogger;
import unnamed.DeferredInitializer;
import unnamed.PrivacyPrefs;
import unnamed.ToastUtils;

public final class PrivacyInitializer {
    public static final PrivacyInitializer INSTANCE = new PrivacyInitializer();

    /**
     * 初始SDK(只有隐私初始化后才初始化开始使用)
     */
    public final void initSdk(Application application) {
        AppLogger logger = AppLogger.INSTANCE;
        PrivacyPrefs privacyPrefs = PrivacyPrefs.INSTANCE;
        logger.error("Hibee", "PrivacyUtils.isAgreePrivacy() " + privacyPrefs.isPrivacyInitialized());
        // While the flag is unset nothing is started and nothing is remembered, so the SDKs come
        // up only on a later call made after the flag is set.
        if (!privacyPrefs.isPrivacyInitialized()) {
            return;
        }
        ToastUtils.init(application);
        DeferredInitializer.INSTANCE.init();
        IChatHolder holder = AppGlobals.Session.getChatHolder();
        if (holder != null) {
            holder.startChatService(application);
        }
        // The observer is registered at most once per process, however often initSdk runs.
        TorvalixApplicationLifecycleHandler.INSTANCE.initAppLifecycle(application);
        logger.error("Hibee", "Hibee init");
        FaceUnityEngine.INSTANCE.initSdk(application, () -> Unit.INSTANCE);
    }
}

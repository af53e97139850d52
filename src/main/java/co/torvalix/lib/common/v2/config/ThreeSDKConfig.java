/*
 * Returns third-party SDK identifiers chosen by the build settings in AppConfig. The test flag
 * picks between two values for the chat and Agora keys, and the app type picks among three for
 * Bugly and WeChat.
 */
package co.torvalix.lib.common.v2.config;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.config.AppConfig;

import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class ThreeSDKConfig {

    private ThreeSDKConfig() {
    }

    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    @NonNull
    public final static ThreeSDKConfig INSTANCE = new ThreeSDKConfig();

    /**
     * 网易云信appKey
     */
    @NonNull
    public final String getNimChatAppKey() {
        boolean isTest =  AppConfig.INSTANCE.isTest();
        return isTest ? "YOUR_NIM_TEST_APP_KEY" : "YOUR_NIM_APP_KEY";
    }

    /**
     * 声网appID
     */
    @SuppressWarnings("all")
    @NonNull
    public final String getAgorcAppId() {
        // Test builds get the test ID and all other builds get the release one, matching the
        // choice in getNimChatAppKey.
        boolean isTest =  AppConfig.INSTANCE.isTest();
        if (!isTest)
            return "YOUR_AGORA_APP_ID";
        if (isTest)
            return "YOUR_AGORA_TEST_APP_ID";
        throw new NoWhenBranchMatchedException();
    }

    /**
     * bugLy appId
     */
    @NonNull
    public final String getBugLyAppID() {
        // CHINA and GLOBAL get their own IDs; any other app type falls to the default.
        switch (AppConfig.INSTANCE.getAppType()) {
            case CHINA:
                return "YOUR_BUGLY_CHINA_APP_ID";
            case GLOBAL:
                return "YOUR_BUGLY_GLOBAL_APP_ID";
            default:
                return "YOUR_BUGLY_APP_ID";
        }
    }

    /**
     * 微信appId
     */
    @NonNull
    public final String getWechatAppID() {
        switch (AppConfig.INSTANCE.getAppType()) {
            case CHINA:
                return "YOUR_WECHAT_CHINA_APP_ID";
            case GLOBAL:
                return "YOUR_WECHAT_GLOBAL_APP_ID";
            default:
                return "YOUR_WECHAT_APP_ID";
        }
    }
}

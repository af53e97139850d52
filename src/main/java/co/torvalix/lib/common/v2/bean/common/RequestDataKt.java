/*
 * Maps the configured app type to a group id: GLOBAL gives 211, CHINA gives 212 and TEST gives
 * 213.
 */
package co.torvalix.lib.common.v2.bean.common;

import co.torvalix.lib.common.config.AppConfig;

import kotlin.NoWhenBranchMatchedException;

public final class RequestDataKt {
    public static final int getGroupId() {
        int i;
        switch (AppConfig.INSTANCE.getAppType()) {
            case GLOBAL:
                i = 211;
                break;
            case CHINA:
                i = 212;
                break;
            case TEST:
                i = 213;
                break;
            // Any other app type throws NoWhenBranchMatchedException instead of falling back to a
            // default id.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}

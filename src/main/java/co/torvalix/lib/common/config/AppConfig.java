/*
 * Process-wide singleton that keeps the app type and the IP location in static mutable fields.
 * isChina, isGlobal and isTest read the current app type. setLocation derives the IP location from
 * a country string, but TEST overrides the country.
 */
package co.torvalix.lib.common.config;

import kotlin.jvm.internal.Intrinsics;


public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    public static AppType appType = AppType.CHINA;

    /**
     * Static fields initialise in declaration order, so appType is already CHINA here and
     * ipLocation starts as CHINA.
     */
    public static IPLocation ipLocation = AppConfig.INSTANCE.isTest() ? IPLocation.TEST : IPLocation.CHINA;

    public static final int $stable = 8;

    public final AppType getAppType() {
        return appType;
    }

    public final IPLocation getIpLocation() {
        return ipLocation;
    }

    public final boolean isChina() {
        return appType == AppType.CHINA;
    }

    public final boolean isGlobal() {
        return appType == AppType.GLOBAL;
    }

    public final boolean isTest() {
        return appType == AppType.TEST;
    }

    /**
     * Does not recompute ipLocation, so a switch to TEST only reaches the location on the next
     * setLocation call.
     */
    public final void setAppType(AppType appType) {
        Intrinsics.checkNotNullParameter(appType, "<set-?>");
        AppConfig.appType = appType;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Examples: with appType TEST any string gives TEST; otherwise "CN" gives CHINA, and "US"
        // or "" gives GLOBAL.
        ipLocation = isTest() ? IPLocation.TEST : Intrinsics.areEqual(location, "CN") ? IPLocation.CHINA : IPLocation.GLOBAL;
    }

    public enum AppType {
        CHINA,

        GLOBAL,

        TEST
    }

    public enum IPLocation {
        CHINA,
        GLOBAL,
        TEST
    }
}

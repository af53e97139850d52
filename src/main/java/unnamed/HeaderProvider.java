/*
 * Singleton that builds the HTTP headers for API calls. It always adds a user agent carrying the
 * app type, the current time, the version and the build code. It adds a bearer authorization
 * header only when a non-blank API token is stored, and a CN policy header for the China app type.
 */
package unnamed;

import kotlin.text.StringsKt;
import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HeaderProvider {
    public static final HeaderProvider INSTANCE = new HeaderProvider();

    public final Map getHeaders() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("User-Agent", buildUserAgent());
        String apiToken = AppGlobals.Session.getAppPre().getApiToken();
        // The authorization string is built before the check but is added only for a non-blank
        // token, so "Bearer null" or "Bearer " is not sent.
        String buildAuthorization = buildAuthorization();
        if (apiToken != null && !StringsKt.isBlank(apiToken)) {
            linkedHashMap.put("Authorization", buildAuthorization);
        }
        AppConfig appConfig = AppConfig.INSTANCE;
        if (appConfig.getAppType() == AppConfig.AppType.CHINA) {
            linkedHashMap.put("localPolicy", "CN");
        }
        return linkedHashMap;
    }

    public final String buildUserAgent() {
        NotificationIntents notificationIntents = NotificationIntents.INSTANCE;
        AppGlobals.Session session = AppGlobals.Session;
        String versionName = notificationIntents.getVersionName(session.getGContext());
        int buildCode = notificationIntents.getBuildCode(session.getGContext());
        AppConfig appConfig = AppConfig.INSTANCE;
        String appTypeName;
        switch (appConfig.getAppType()) {
            case GLOBAL:
                appTypeName = "Global";
                break;
            case CHINA:
                appTypeName = "China";
                break;
            // Any app type other than GLOBAL or CHINA is labelled Test.
            default:
                appTypeName = "Test";
                break;
        }
        // The A field is the current time in yyMMdd.HHmmss form, so the agent changes every
        // second; version 1.2 and build 34 end the string with "V:1.2 B:34 Android".
        return "demoapp " + appTypeName + " / A" + StringUtils.INSTANCE.formatTimestamp(System.currentTimeMillis(), "yyMMdd.HHmmss") + " V:" + versionName + " B:" + buildCode + " Android";
    }

    public final String buildAuthorization() {
        // A null token gives "Bearer null", which getHeaders avoids adding.
        return "Bearer " + AppGlobals.Session.getAppPre().getApiToken();
    }
}

/*
 * Builds the app's server URLs and server-name lists from AppConfig's app type and IP location.
 * Every URL getter goes through local(), which returns the base from the torvalix.server property
 * plus a path segment and never uses its second argument. The branches on test mode or location
 * therefore change only which host string is passed, not the result. Derived URLs such as avatar
 * or media append a suffix to the cdn or cdnv base.
 */
package unnamed;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.AppGlobals;

import java.util.ArrayList;

public final class ServerUrls {
	public static final ServerUrls INSTANCE = new ServerUrls();
	/**
	 * Read once when the class loads, whereas getCdnBaseUrl checks AppConfig.INSTANCE.isTest() on
	 * every call.
	 */
	public static final boolean isTest = AppConfig.INSTANCE.getAppType() == AppConfig.AppType.TEST;

	/**
	 * The app's backend here is the local server (stubs: co.torvalix.stubs.server.LocalServer): its base URL
	 * comes from the system property torvalix.server (default http://localhost:8080/). Every base URL below
	 * is answered under it ("" for the API, "cdn", "web" ...), so the hosts named here are never called.
	 */
	public static String local(String kind, String url) {
		String base = System.getProperty("torvalix.server", "http://localhost:8080/");
		if (!base.endsWith("/")) base = base + "/";
		// An empty kind returns the base with its trailing slash, while other kinds have no
		// trailing slash, so callers append suffixes like "/avatar".
		return kind.isEmpty() ? base : base + kind;
	}

	public final ArrayList<String> getSupportServerNames() {
		ArrayList<String> supportServerNameList = AppGlobals.Session.getAppPre().getSupportServerNameList();

		// An empty stored list falls back to a fixed set of three names, the test set when isTest
		// is true.
		if (supportServerNameList.size() <= 0) {
			if (isTest) {
				supportServerNameList = kotlin.collections.CollectionsKt.arrayListOf(
						"CN-n-T", "CN-s-T", "HK-T"
				);
			} else {
				supportServerNameList = kotlin.collections.CollectionsKt.arrayListOf(
						"CN-n-1", "HK-1", "KR-1"
				);
			}
		}

		return supportServerNameList;
	}

	public final String getWebUrl() {
		return local("web", isTest
				? "https://t.app.example"
				: "https://app.example");
	}

	public final String getDownloadUrl() {
		// Always the base followed by "web/download/app_china.apk".
		return local("web/download/app_china.apk", "https://web.app.example/download/app_china.apk");
	}

	public final String getApiUrl() {
		// The API root is the base itself, ending in a slash.
		return local("", isTest
				? "http://t.api.app.example/"
				: "http://api.appsite.example/");
	}

	public final String getShareUrl() {
		return local("share", isTest
				? "https://t.app.example"
				: "https://w.app.example");
	}

	public final String getDefaultServerName() {
		AppConfig.AppType appType = AppConfig.INSTANCE.getAppType();

		switch (appType) {
			case GLOBAL:
				return "HK-1";
			case CHINA:
				return "CN-n-1";
			default:
				// TEST and any other app type fall back to the test server name.
				return "CN-n-T";
		}
	}

	/**
	 * Every branch yields base + "cdn"; test mode is checked before location.
	 */
	public final String getCdnBaseUrl() {
		if (AppConfig.INSTANCE.isTest()) {
			return local("cdn", "http://t.cdn.app.example");
		}

		AppConfig.IPLocation loc = AppConfig.INSTANCE.getIpLocation();

		switch (loc) {
			case CHINA:
				return local("cdn", "http://cdn.app.example");
			case GLOBAL:
				return local("cdn", "http://cdn-global.app.example");
			default:
				return local("cdn", "http://t.cdn.app.example");
		}
	}

	public final String getCdnvBaseUrl() {
		AppConfig.IPLocation ipLocation = AppConfig.INSTANCE.getIpLocation();

		return local("cdnv", ipLocation == AppConfig.IPLocation.CHINA ||
				ipLocation == AppConfig.IPLocation.GLOBAL
				? "http://cdnv.app.example"
				: "http://t.cdnv.app.example");
	}

	public final String getStaticBaseUrl() {
		return getCdnBaseUrl();
	}

	public final String getAvatarUrl() {
		return getCdnBaseUrl() + "/avatar";
	}

	public final String getDefaultAvatarUrl() {
		return getCdnBaseUrl() + "/avatar/default";
	}

	public final String getCommentUrl() {
		// Built on the cdnv base, not the cdn base used by most other paths.
		return getCdnvBaseUrl() + "/comment";
	}

	public final String getHtmlUrl() {
		return getCdnBaseUrl() + "/html";
	}

	public final String getMediaUrl() {
		return getCdnBaseUrl() + "/media";
	}

	public final String getCnMediaUrl() {
		return getCdnvBaseUrl() + "/media";
	}

	public final String getBackgroundUrl() {
		return getCdnBaseUrl() + "/bkg";
	}


	public final String getAaUrl() {
		return getAaBaseUrl();
	}

	/**
	 * All three branches yield base + "aa".
	 */
	public final String getAaBaseUrl() {
		AppConfig.IPLocation ipLocation = AppConfig.INSTANCE.getIpLocation();

		switch (ipLocation) {
			case CHINA:
				return local("aa", "http://aa.app.example");
			case GLOBAL:
				return local("aa", "http://ab.app.example");
			default:
				return local("aa", "http://t.aa.app.example");
		}
	}

}

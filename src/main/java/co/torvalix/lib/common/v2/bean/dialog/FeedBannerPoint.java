/*
 * Immutable banner entry holding a banner string, a language, a notice action and a page name. All
 * four are fixed at construction and only read afterwards.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.NoticeActionData;


@StabilityInferred(parameters = 0)
public final class FeedBannerPoint {
    public static final int $stable = 8;
    private final String banner;
    private final String lang;
    private final NoticeActionData action;
    private final String page;

    public FeedBannerPoint(String banner, String lang, NoticeActionData action, String page) {
        this.banner = banner;
        this.lang = lang;
        this.action = action;
        this.page = page;
    }

    /**
     * Default-argument constructor: when bit 8 of i is set, page becomes "feed" and the passed
     * page is ignored, while banner, lang and action always pass through. Example: i = 8 gives
     * page "feed", and i = 0 keeps the caller's page.
     */
    public FeedBannerPoint(String banner, String lang, NoticeActionData noticeActionData, String page, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(banner, lang, noticeActionData, (i & 8) != 0 ? "feed" : page);
    }

    public final String getBanner() {
        return this.banner;
    }

    public final String getLang() {
        return this.lang;
    }

    public final NoticeActionData getAction() {
        return this.action;
    }

    public final String getPage() {
        return this.page;
    }
}

package unnamed;

import android.view.View;

/**
 * The home feed's header (greeting and study language): a tap on its language level, and whether
 * the page's language is one the user studies (not the native one), which the level is shown for,
 * and the page's language.
 */
public interface FeedHeaderListener {
    void onItemClick(View view);

    boolean hasNonNativeLang();

    String getPageLang();
}

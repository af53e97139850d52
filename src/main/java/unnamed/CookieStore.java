package unnamed;

import java.util.List;

public interface CookieStore {

    final class Cookies {
        public static final Cookies instance = new Cookies();

        /**
         * Saved cookies are dropped, so every request gets an empty list.
         */
        public static final class EmptyCookieStore implements CookieStore {

            @Override
            public void saveFromResponse(Url url, List cookies) {
                KotlinChecks.checkParameterNotNull(url, "url");
                KotlinChecks.checkParameterNotNull(cookies, "cookies");
            }

            @Override
            public List loadForRequest(Url url) {
                KotlinChecks.checkParameterNotNull(url, "url");
                return CollectionUtil.emptyList();
            }
        }
    }

    Cookies holder = Cookies.instance;

    /**
     * One shared instance serves wherever no cookies should be kept.
     */
    CookieStore empty = new Cookies.EmptyCookieStore();

    void saveFromResponse(Url url, List cookies);

    List loadForRequest(Url url);
}

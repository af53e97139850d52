/*
 * Defines a cookie store keyed by okhttp3 HttpUrl: saveFromResponse receives a response's cookies
 * and loadForRequest supplies cookies for a request. The constant empty holds a no-op
 * implementation that rejects null arguments, keeps nothing and returns an empty list for every
 * URL.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public interface CookieStore {

    final class Cookies {
        public static final Cookies instance = new Cookies();

        public static final class EmptyCookieStore implements CookieStore {

            @Override
            public void saveFromResponse(HttpUrl url, List cookies) {
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(cookies, "cookies");
            }

            @Override
            public List loadForRequest(HttpUrl url) {
                Intrinsics.checkNotNullParameter(url, "url");
                return CollectionsKt.emptyList();
            }
        }
    }

    Cookies holder = Cookies.instance;

    CookieStore empty = new Cookies.EmptyCookieStore();

    void saveFromResponse(HttpUrl url, List cookies);

    List loadForRequest(HttpUrl url);
}

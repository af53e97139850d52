/*
 * Returns the given URI unchanged, whatever resolver is passed.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public abstract class UriResolvers {
    public static Uri resolve(ResolvingDataSource.Resolver resolver, Uri oldUri) {
        return oldUri;
    }
}

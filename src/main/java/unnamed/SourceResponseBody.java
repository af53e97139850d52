/*
 * Response body that wraps an open buffered source, with an optional media type string and a fixed
 * length value.
 */
package unnamed;

import okhttp3.MediaType;
import okio.BufferedSource;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class SourceResponseBody extends ResponseBody {
    public final String name;
    public final BufferedSource source;
    public final long timestamp;

    public SourceResponseBody(String name, long timestamp, BufferedSource source) {
        super();
        Intrinsics.checkNotNullParameter(source, "source");
        this.name = name;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override // unnamed.ResponseBody
    public long contentLength() {
        // The length is the long given as the constructor's second argument, whatever the source
        // actually holds.
        return this.timestamp;
    }

    @Override // unnamed.ResponseBody
    public MediaType contentType() {
        String str = this.name;
        if (str == null) {
            // A null name yields no media type; otherwise parse returns null for a string it
            // cannot read as a media type.
            return null;
        }
        return MediaType.Companion.parse(str);
    }

    @Override // unnamed.ResponseBody
    public BufferedSource source() {
        return this.source;
    }
}

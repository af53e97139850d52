/*
 * Static hooks for metadata entries: getFormat and getPayload return null for every entry, and
 * populateMediaMetadata leaves the builder untouched.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public abstract class MetadataUtil {
    public static Format getFormat(Metadata.Entry entry) {
        return null;
    }

    public static byte[] getPayload(Metadata.Entry entry) {
        return null;
    }

    public static void populateMediaMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }
}

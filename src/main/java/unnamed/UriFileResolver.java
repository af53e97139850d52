/*
 * Maps a content Uri to a local File by reading the _data column of the first query row. It
 * returns null when there is no cursor, no row, no such column or a null value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public final class UriFileResolver {
    /**
     * Stateless singleton; callers use INSTANCE.
     */
    public static final UriFileResolver INSTANCE = new UriFileResolver();

    public final File getFileFromUri(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(context, "context");
        String[] filePathColumn = {"_data"};
        // The query may return null, and each later step checks for that.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        boolean hasRow = false;
        String filePath;
        try {
            if (cursor != null) {
                hasRow = cursor.moveToFirst();
            }
            // getColumnIndex gives -1 when the column is absent, and the >= 0 check then yields
            // null.
            Number valueOf = hasRow ? Integer.valueOf(cursor.getColumnIndex(filePathColumn[0])) : null;
            filePath = valueOf != null && valueOf.intValue() >= 0 ? cursor.getString(valueOf.intValue()) : null;
        } finally {
            // Closed in finally, so the cursor is released even if reading throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (filePath == null) {
            return null;
        }
        // The path is not checked for existence.
        File file = new File(filePath);
        return file;
    }
}

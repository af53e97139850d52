package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public final class UriFileResolver {
    public static final UriFileResolver INSTANCE = new UriFileResolver();

    public final File getFileFromUri(Uri uri, Context context) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(context, "context");
        // Asks only for the "_data" column, which holds the file path.
        String[] filePathColumn = {"_data"};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            // Only the first row is read.
            cursor.moveToFirst();
        }
        Number valueOf = cursor != null ? Integer.valueOf(cursor.getColumnIndex(filePathColumn[0])) : null;
        String filePath = valueOf != null ? cursor.getString(valueOf.intValue()) : null;
        // The path string is read out before the cursor is closed.
        if (cursor != null) {
            cursor.close();
        }
        File file = new File(filePath);
        return file;
    }
}

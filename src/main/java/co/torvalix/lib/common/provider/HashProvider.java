/*
 * Exposes one string value, stored under hash_key, through the ContentProvider interface, backed
 * by MMKV's default store. onCreate initializes MMKV and opens that store. The other methods skip
 * storage if mmkv is still null. Insert and update write the value, delete removes it, and query
 * returns a one-column cursor with zero or one row. The URI, selection, projection and sort
 * arguments never choose the data, so every URI reaches the same value.
 */
package co.torvalix.lib.common.provider;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


@StabilityInferred(parameters = 0)
public final class HashProvider extends ContentProvider {
    @Nullable
    public MMKV mmkv;

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        MMKV mmkv = this.mmkv;
        if (mmkv != null) {
            mmkv.remove("hash_key");
        }
        // Reports one row deleted even when nothing was stored or the store is not open.
        return 1;
    }

    @Override
    @Nullable
    public String getType(@NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return "vnd.android.cursor.item/vnd.torvalix.hash";
    }

    @Override
    @Nullable
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (values != null && values.containsKey("hash_key")) {
            String strAsString = values.getAsString("hash_key");
            MMKV mmkv = this.mmkv;
            if (mmkv != null) {
                mmkv.putString("hash_key", strAsString);
            }
        }
        // Returns the given URI unchanged, whether or not a value was written.
        return uri;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // MMKV must be initialized before defaultMMKV is called. Doing this in onCreate makes the
        // store ready for later calls.
        MMKV.initialize(context);
        this.mmkv = MMKV.defaultMMKV();
        return true;
    }

    @Override
    @Nullable
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sort) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"hash_key"});
        MMKV mmkv = this.mmkv;
        // A missing key gives null. The cursor then has the hash_key column but no rows, so
        // callers must check for an empty cursor rather than null.
        String strString = mmkv != null ? mmkv.getString("hash_key", null) : null;
        if (strString != null) {
            matrixCursor.addRow(new String[]{strString});
        }
        return matrixCursor;
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] strArr) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (values != null && values.containsKey("hash_key")) {
            String strAsString = values.getAsString("hash_key");
            MMKV mmkv = this.mmkv;
            if (mmkv != null) {
                mmkv.putString("hash_key", strAsString);
            }
            // Returns 1 whenever hash_key was supplied, even if the store is not open. Returns 0
            // when values is null or lacks the key.
            return 1;
        }
        return 0;
    }
}

package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

public abstract class CursorPositions {

    /**
     * Returns whether the cursor is pointing to the position before the first row.
     */
    public static boolean isBeforeFirst(DownloadCursor cursor) {
        // An empty cursor counts as both before-first and after-last, whatever its position.
        if (cursor.getCount() == 0) {
            return true;
        }
        return cursor.getPosition() == -1;
    }

    /**
     * Returns whether the cursor is pointing to the position after the last row.
     */
    public static boolean isAfterLast(DownloadCursor cursor) {
        if (cursor.getCount() == 0) {
            return true;
        }
        // After-last is one past the last index. For example, with 5 rows that is position 5.
        return cursor.getPosition() == cursor.getCount();
    }

    /**
     * Returns whether the cursor is pointing to the last row.
     */
    public static boolean isLast(DownloadCursor cursor) {
        int cursorCount = cursor.getCount();
        // The count check matters for an empty cursor. There position -1 equals 0 - 1 and would
        // otherwise count as last.
        return cursor.getPosition() == (cursorCount - 1) && cursorCount != 0;
    }

    /**
     * Returns whether the cursor is pointing to the first row.
     */
    public static boolean isFirst(DownloadCursor cursor) {
        return cursor.getPosition() == 0 && cursor.getCount() != 0;
    }

    /**
     * Move the cursor to the first row.
     */
    public static boolean moveToFirst(DownloadCursor cursor) {
        return cursor.moveToPosition(0);
    }

    /**
     * Move the cursor to the last row.
     */
    public static boolean moveToLast(DownloadCursor cursor) {
        // On an empty cursor this asks for position -1.
        return cursor.moveToPosition(cursor.getCount() - 1);
    }

    /**
     * Move the cursor to the next row.
     */
    public static boolean moveToNext(DownloadCursor cursor) {
        // From before-first (-1) this moves to row 0.
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }

    /**
     * Move the cursor to the previous row.
     */
    public static boolean moveToPrevious(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() - 1);
    }
}

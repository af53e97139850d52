/*
 * Process-wide static store for media lists (selected, preview, pending and all) plus the current
 * folder. Setters clear a list and refill it in place, so references obtained earlier from the
 * getters see the new contents. Getters return the live lists, not copies. Only addSelectedMedia,
 * clearSelectedMedia and getSelectedMedia are synchronized; the other methods, including
 * getSelectedCount, are not.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PictureSelectionCache {

    public static final ArrayList selectedMedia = new ArrayList<>();
    public static final ArrayList previewMedia = new ArrayList<>();
    public static final ArrayList pendingMedia = new ArrayList<>();
    public static final ArrayList allMedia = new ArrayList<>();
    public static LocalMediaFolder currentFolder;

    /**
     * A null argument keeps the current contents; an empty list empties the store.
     */
    public static void setAllMedia(List medias) {
        if (medias != null) {
            clearAllMedia();
            allMedia.addAll(medias);
        }
    }

    public static void setPendingMedia(ArrayList dirs) {
        if (dirs != null) {
            clearPendingMedia();
            pendingMedia.addAll(dirs);
        }
    }

    /**
     * media must not be null: there is no null check here, so the list is cleared first and then
     * addAll throws NullPointerException.
     */
    public static void setPreviewMedia(ArrayList media) {
        clearPreviewMedia();
        previewMedia.addAll(media);
    }

    public static synchronized void addSelectedMedia(LocalMedia localMedia) {
        selectedMedia.add(localMedia);
    }

    public static void clearAllMedia() {
        // The size check only skips clear() on a list that is already empty; the result is the
        // same either way.
        if (allMedia.size() > 0) {
            allMedia.clear();
        }
    }

    public static void clearPendingMedia() {
        if (pendingMedia.size() > 0) {
            pendingMedia.clear();
        }
    }

    public static void clearPreviewMedia() {
        if (previewMedia.size() > 0) {
            previewMedia.clear();
        }
    }

    public static synchronized void clearSelectedMedia() {
        if (selectedMedia.size() > 0) {
            selectedMedia.clear();
        }
    }

    /**
     * The lock covers only the return; later use of the live list by the caller is not
     * synchronized.
     */
    public static synchronized ArrayList getSelectedMedia() {
        return selectedMedia;
    }

    public static ArrayList getAllMedia() {
        return allMedia;
    }

    public static LocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    public static ArrayList getPendingMedia() {
        return pendingMedia;
    }

    public static int getSelectedCount() {
        return selectedMedia.size();
    }

    public static ArrayList getPreviewMedia() {
        return previewMedia;
    }

    public static String getFirstSelectedPath() {
        // Returns an empty string when nothing is selected; otherwise returns u() of the first
        // item, and a first element that is not a LocalMedia throws ClassCastException.
        return selectedMedia.size() > 0 ? ((LocalMedia) selectedMedia.get(0)).u() : "";
    }

    public static void setCurrentFolder(LocalMediaFolder folder) {
        currentFolder = folder;
    }
}

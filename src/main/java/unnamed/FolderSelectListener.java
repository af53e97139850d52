/*
 * A single callback that receives the chosen media folder together with its position.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface FolderSelectListener {
    void onFolderSelected(int position, LocalMediaFolder folder);
}

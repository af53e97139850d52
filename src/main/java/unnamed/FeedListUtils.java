/*
 * Holds a static updateList hook; calling it has no effect on its arguments.
 */
package unnamed;

import java.util.List;

public abstract class FeedListUtils {

    public static void updateList(DialogListener dialogListener, List dataList, boolean z) {
    }

}

/*
 * Component contract whose one method injects members into a ReadAfterRatingActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterRatingActivity;

public interface ReadAfterRatingComponent {
    void injectReadAfterRatingActivity(ReadAfterRatingActivity readAfterRatingActivity);
}

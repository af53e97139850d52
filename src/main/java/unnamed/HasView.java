/*
 * Extends BaseView with one accessor that returns an Android View.
 */
package unnamed;

import android.view.View;

public interface HasView extends BaseView {
    View getView();
}

/*
 * Callback reporting a selected child view together with an int argument.
 */
package unnamed;

import android.view.View;

public interface ViewPositionListener {
    void onChildSelected(View view, int i);
}

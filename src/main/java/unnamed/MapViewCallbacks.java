package unnamed;

import android.view.View;

/**
 * Lifecycle hooks mirror the host's resume, pause, stop and destroy, plus location selection.
 */
public interface MapViewCallbacks {

    void onLocationSelected(View view, double latitude, double longitude, String label);

    void onResume();

    void onPause();

    void onDestroy();

    void onStop();
}

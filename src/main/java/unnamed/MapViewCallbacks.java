package unnamed;

import android.view.View;

/**
 * Lifecycle hooks mirror the host's resume, pause and destroy, plus location selection and a location request.
 */
public interface MapViewCallbacks {

    void onLocationSelected(View view, double latitude, double longitude, String label);

    void onResume();

    void onPause();

    void onDestroy();

    /** Starts a one-shot location request; the fix goes to the controller's location callback. */
    void startLocation();
}

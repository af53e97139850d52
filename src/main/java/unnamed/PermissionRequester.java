/*
 * Collects permission names, then request checks each with ContextCompat. With none missing, the
 * listener is told at once. With no FragmentActivity behind the context, or with its state already
 * saved, the held and missing sets are reported without a prompt. Otherwise a RequestFragment gets
 * the missing names, every name and the listener, and is added with commitNow. It launches the
 * system prompt in onCreate, and on the result it removes itself and calls report, which checks
 * every name again.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and reports the result: {@code with(context).permission(...).request(listener)}.
 * The listener's onItemsSelected gets the granted permissions and whether all were granted (only when at
 * least one is granted); onItemsChecked gets the refused ones and whether they may not be asked again.
 * Permissions already held are reported at once; the others are asked for through a small fragment
 * added to the context's activity.
 */
public final class PermissionRequester {

    private final Context context;
    /**
     * Names are kept in the order added and are not deduplicated, so a name added twice is checked
     * and reported twice.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionRequester permission(String name) {
        permissions.add(name);
        return this;
    }

    public PermissionRequester permission(String[] names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequester permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void request(DialogListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // This branch is also reached when no names were added, so onItemsSelected then gets an
        // empty list and true.
        if (missing.isEmpty()) {
            listener.onItemsSelected(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        // commitNow may not run after the state is saved, so both cases report without prompting.
        // Never-ask-again is always false here because no rationale is checked.
        if (activity == null || activity.getSupportFragmentManager().isStateSaved()) {
            // Example: names [A, B] with only A held give onItemsSelected([A], false), then
            // onItemsChecked([B], false).
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(missing);
            if (!granted.isEmpty()) {
                listener.onItemsSelected(granted, false);
            }
            listener.onItemsChecked(missing, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fields are set before the commit because commitNow runs the fragment's onCreate at
        // once, and onCreate launches with asked.
        fragment.asked = missing.toArray(new String[0]);
        fragment.all = new ArrayList<>(permissions);
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequester").commitNow();
    }

    /**
     * Reads the permission state again rather than the launcher's result map. With a null
     * activity, every name counts as denied and never stays false.
     */
    private static void report(FragmentActivity activity, List<String> all, DialogListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : all) {
            boolean ok = activity != null
                    && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            listener.onItemsSelected(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is true only when an activity exists and no denied name still shows a
            // rationale. For example, denied [A, B] where B shows one gives false.
            boolean never = activity != null;
            for (String permission : denied) {
                if (activity == null || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = false;
                    break;
                }
            }
            listener.onItemsChecked(denied, never);
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until a FragmentActivity turns up; a chain without one
     * gives null.
     */
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks once when added, reports, then removes itself. */
    public static final class RequestFragment extends Fragment {
        /**
         * These are plain fields that a saved state does not restore, so a fragment re-created by
         * the system has asked null, which onCreate checks.
         */
        String[] asked;
        List<String> all;
        DialogListener listener;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                // Re-created by the system without a pending request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(asked);
        }

        private void onResult(Map<String, Boolean> result) {
            FragmentActivity activity = getActivity();
            // commitAllowingStateLoss lets the removal go through even if the result arrives after
            // the state is saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                report(activity, all, listener);
            }
        }
    }
}

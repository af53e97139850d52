/*
 * Reads an optional Boolean bound in the Hilt application component through the FlagProvider entry
 * point and reports whether the getContext fix is on, defaulting to enabled when nothing is bound.
 */
package unnamed;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;
import android.content.Context;

import java.util.Set;

public abstract class FragmentFixFlag {

    public static boolean isGetContextFixEnabled(Context applicationContext) {
        Set<Boolean> flags =
                ((FlagProvider) EntryPointAccessors.fromApplication(applicationContext, FlagProvider.class)).flags();
        // Binding the flag two or more times fails this check rather than picking one value.
        Preconditions.checkState(
                flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            return true;
        } else {
            return flags.iterator().next();
        }
    }

    public interface FlagProvider {
        Set<Boolean> flags();
    }
}

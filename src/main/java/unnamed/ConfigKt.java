/*
 * Returns CommentFeelingViewModelProvider's class name after a non-null requirement.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ConfigKt implements Factory {
    public static String getConfigString() {
        return (String) NonNullUtils.requireNonNull(CommentFeelingViewModelProvider.getClassName());
    }
}

/*
 * Returns the value of ChatViewModelKeys.provide, passed through NonNullUtils.requireNonNull and
 * cast to String.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ChatViewModelNames implements Factory {
    public static String viewModelName() {
        return (String) NonNullUtils.requireNonNull(ChatViewModelKeys.provide());
    }
}

/*
 * Gets the view model class name from VipDialogViewModelNames, passes it through
 * NonNullUtils.checkNotNull, then casts it to String and returns it.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class VipDialogViewModelNameProvider implements Factory {

    public static String resolveValue() {
        String modelClass = VipDialogViewModelNames.getViewModelClassName();
        return (String) NonNullUtils.checkNotNull(modelClass);
    }
}

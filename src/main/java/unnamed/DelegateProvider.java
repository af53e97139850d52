/*
 * Interface for looking up a delegate by type value, also usable as a one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface DelegateProvider extends DelegateBase, Function1 {

    Object getDelegate(Object typeValue);

    DelegateProvider.Getter getGetter();

    public interface Getter extends DelegateBase.Getter, Function1 {
    }
}

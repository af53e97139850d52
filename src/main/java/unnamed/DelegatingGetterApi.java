/*
 * Combines the delegate base and function contracts with a two-argument delegate lookup and a
 * getter.
 */
package unnamed;

public interface DelegatingGetterApi extends DelegateBase, DelegateFunction {

    public interface Getter extends DelegateBase.DelegateBaseGetter, DelegateFunction {
    }

    Object getDelegate(Object first, Object second);

    Getter getGetter();
}

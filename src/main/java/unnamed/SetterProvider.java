/*
 * Exposes a Setter: a nested interface that combines Adjustable and BinaryCallback and adds no
 * members of its own.
 */
package unnamed;

public interface SetterProvider extends DelegateProvider, DelegateBase {

    Setter getSetter();

    public interface Setter extends Adjustable, BinaryCallback {
    }

}

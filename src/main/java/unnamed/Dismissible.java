/*
 * Extends AccountActionHost with a query for its dismissed state.
 */
package unnamed;

public interface Dismissible extends AccountActionHost {
    boolean isDismissed();
}

/*
 * Listener with two no-argument callbacks, onPrimary and onSecondary, for two distinct actions.
 */
package unnamed;

public interface TwoActionCallback {
    void onPrimary();

    void onSecondary();
}

/*
 * Listener for hash changes whose default method forwards to a static no-op in Defaults, so
 * implementers need not override it.
 */
package unnamed;

public interface HashChangeListener {
  default void onHashChanged(String uiParentHash, boolean action) {
    Defaults.onHashChanged(this, uiParentHash, action);
  }

  public abstract static class Defaults {
    // Default implementation does nothing.
    public static void onHashChanged(HashChangeListener listener, String uiParentHash, boolean action) {
    }
  }
}

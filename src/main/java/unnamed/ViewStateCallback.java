package unnamed;

/**
 * Paired notifications for a view becoming shown and hidden.
 */
public interface ViewStateCallback {
  void onShown();

  void onHidden();
}

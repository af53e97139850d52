package unnamed;

public interface ChatSettingsView extends Named {
  /**
   * A view contract exposing visibility plus title and subtitle text.
   */
  void setVisible(boolean visible);

  String getTitle();

  String getSubtitle();
}

/*
 * Contract for a text field with a placeholder, clearing, appending and an emptiness check.
 */
package unnamed;

public interface TextInputControl {
  void setPlaceholder(String placeholder);

  void clear();

  void appendText(String text);

  boolean isEmpty();
}

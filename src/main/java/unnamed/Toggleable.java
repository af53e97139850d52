/*
 * Extends Named with a setter for the enabled state and a getter for a label.
 */
package unnamed;

public interface Toggleable extends Named {
    void setEnabled(boolean enabled);

    String getLabel();
}

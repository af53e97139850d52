/*
 * Single-method callback invoked with no arguments on a click.
 */
package unnamed;

public interface ClickCallback {
    void onClick();
}

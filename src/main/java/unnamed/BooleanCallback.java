/*
 * Single-method callback that takes a boolean and returns a boolean.
 */
package unnamed;

public interface BooleanCallback {
    boolean accept(boolean value);
}

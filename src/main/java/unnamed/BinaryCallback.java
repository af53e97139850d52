/*
 * Callback shape that takes two arbitrary objects and returns an object result.
 */
package unnamed;

public interface BinaryCallback {
	Object invoke(Object first, Object second);
}

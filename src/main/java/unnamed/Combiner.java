/*
 * Declares a two-argument operation that combines two objects into one result.
 */
package unnamed;

public interface Combiner {

    Object apply(Object first, Object second);
}

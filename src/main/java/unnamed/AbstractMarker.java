/*
 * Abstract BaseSubscriber base type that adds no members of its own.
 */
package unnamed;

public abstract class AbstractMarker implements BaseSubscriber {

}

package unnamed;

/**
 * Abstract base implementing ValueCollector; it adds no members of its own.
 */
public abstract class ValueEmitter implements ValueCollector {
}

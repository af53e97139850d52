/*
 * Abstract base that adds no members to ValueCollector and leaves its methods to subclasses.
 */
package unnamed;

public abstract class AbstractFlowCollector implements ValueCollector {
}

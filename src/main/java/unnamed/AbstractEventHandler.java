/*
 * Empty abstract base type that marks its subclasses as ProtoMessage implementations.
 */
package unnamed;

public abstract class AbstractEventHandler implements ProtoMessage {
}

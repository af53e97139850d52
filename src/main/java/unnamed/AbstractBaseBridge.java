/*
 * Abstract BaseBridge implementation with no members of its own; subclasses provide the behavior.
 */
package unnamed;

public abstract class AbstractBaseBridge implements BaseBridge {
}

/*
 * Abstract CollectorContract implementation that declares nothing itself; subclasses provide the
 * behavior.
 */
package unnamed;

public abstract class PrioritizedContract implements CollectorContract {
}

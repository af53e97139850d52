/*
 * Abstract base combining ReactiveSubscriber and DisposableResource, adding no behaviour.
 */
package unnamed;

public abstract class AbstractDataSource implements ReactiveSubscriber, DisposableResource {
    public AbstractDataSource() {
    }
}

package unnamed;

import io.reactivex.Emitter;
import io.reactivex.functions.Cancellable;

/**
 * Emitter that can be tied to a disposable or cancellable resource.
 */
public interface DisposableEmitter extends Emitter<Object> {
    /**
     * Sets the disposable resource tied to this emitter.
     *
     * @param s the disposable
     */
    void setDisposable(DisposableResource s);

    /**
     * Sets the cancellable resource tied to this emitter.
     *
     * @param c the cancellable resource
     */
    void setCancellable(Cancellable c);

    /**
     * Returns whether this emitter has been disposed.
     *
     * @return true if disposed
     */
    boolean isDisposed();
}

/*
 * Contract for a resource that can be disposed and asked whether it is.
 */
package unnamed;

public interface DisposableResource {

    boolean isDisposed();

    void dispose();

}

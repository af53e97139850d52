/*
 * Abstract source whose subclasses produce one object on demand through resolve.
 */
package unnamed;

public abstract class ValueSupplier {

    public abstract Object resolve();
}

/*
 * Single-method mapper that turns any object into a mapped value.
 */
package unnamed;

public interface Mapper {
    MappedValue apply(Object obj);
}

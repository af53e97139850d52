/*
 * Interface for a pool of reusable entries, taken by capacity and class and handed back with put.
 */
package unnamed;

public interface BytePool {
    void clear();

    Object get(int capacity, Class cls);

    Object getOrNull(int capacity, Class cls);

    void put(Object entry);

    void reserve(int bytesToKeep);
}

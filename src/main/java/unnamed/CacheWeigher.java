/*
 * Computes an int weight for one cache key and value pair.
 */
package unnamed;

public interface CacheWeigher {
   int weigh(Object key, Object value);
}

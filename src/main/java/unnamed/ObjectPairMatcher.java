/*
 * Single-method test of whether two objects match.
 */
package unnamed;

public interface ObjectPairMatcher {
    boolean matches(Object obj, Object obj2);
}

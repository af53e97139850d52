/*
 * Declares one lookup from an int and an object to a Class.
 */
package unnamed;

public interface ClassResolver {
    Class resolveClass(int i, Object obj);
}

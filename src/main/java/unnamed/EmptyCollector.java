/*
 * An abstract Collectable that declares no members of its own.
 */
package unnamed;

public abstract class EmptyCollector implements Collectable {}

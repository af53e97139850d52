/*
 * Declares one no-argument method returning an Object.
 */
package unnamed;

public interface ObjectProvider {

    Object get();

}

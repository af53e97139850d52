/*
 * Callback contract through which an inner source reports each value, an error, or completion.
 */
package unnamed;

public interface InnerSubscriber {
    void innerComplete();

    void innerError(Throwable error);

    void innerNext(Object value);
}

/*
 * Three callbacks: one for each value, one for completion and one for an error.
 */
package unnamed;

public interface ResultCallback2 {
    void onComplete();
    void onError(Throwable error);
    void onNext(Object value);
}

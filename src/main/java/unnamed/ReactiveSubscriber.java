/*
 * Subscriber callbacks: onSubscribe takes a DisposableResource, onNext takes untyped Object
 * values, onError takes a Throwable, and onComplete takes nothing.
 */
package unnamed;

public interface ReactiveSubscriber {

    void onSubscribe(DisposableResource subscription);

    void onNext(Object value);

    void onError(Throwable throwable);

    void onComplete();
}

/*
 * Passes success, error and completion straight to the downstream MaybeObserver. The
 * subscription's Disposable is written into a shared AtomicReference instead of being sent
 * downstream.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingSingleObserver implements MaybeObserver {
   public final AtomicReference atomicReference;
   public final MaybeObserver downstream;

   public ReplacingSingleObserver(AtomicReference atomicReference, MaybeObserver downstream) {
      this.atomicReference = atomicReference;
      this.downstream = downstream;
   }

   @Override
   public void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public void onError(Throwable e) {
      this.downstream.onError(e);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      // replace stores the new Disposable without disposing the previous one. If the reference is
      // already disposed, the new Disposable is disposed instead.
      DisposableHelper.replace(this.atomicReference, disposable);
   }

   @Override
   public void onSuccess(Object value) {
      this.downstream.onSuccess(value);
   }
}

/*
 * Gives a coroutine context element that stores its key and hands fold, get, minusKey and plus to
 * the Kotlin interface's default implementations, passing itself as the receiver. A subclass only
 * supplies the key through the constructor, and getKey returns that key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements CoroutineContext.Element {
   private final CoroutineContext.Key<?> key;

   public AbstractContextElement(CoroutineContext.Key<?> key) {
      this.key = key;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      // The default fold applies the operation once, to the initial value and this single element.
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> targetKey) {
      return CoroutineContext.Element.DefaultImpls.get(this, targetKey);
   }

   @Override
   public CoroutineContext.Key<?> getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> targetKey) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, targetKey);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}

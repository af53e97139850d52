/*
 * Routes next() through nextByte() and makes every removal throw UnsupportedOperationException.
 */
package unnamed;

public abstract class AbstractReadOnlyIterator implements ByteIterator {
   @Override
   public final Object next() {
      return this.nextByte();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}

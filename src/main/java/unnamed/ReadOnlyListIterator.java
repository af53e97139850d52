package unnamed;

import java.util.ListIterator;

/**
 * Every mutating ListIterator call throws UnsupportedOperationException; subclasses only supply
 * traversal.
 */
public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}

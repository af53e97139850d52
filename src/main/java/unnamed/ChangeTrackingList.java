/*
 * Random-access List contract that reports a dirty flag, can clear it, and can produce a truncated
 * list.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ChangeTrackingList extends List, RandomAccess {
   boolean isDirty();

   void markClean();

   ChangeTrackingList truncate(int size);
}

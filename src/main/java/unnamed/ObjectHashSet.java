/*
 * Keeps a set of distinct objects in an open-addressing table whose length is a power of two, so a
 * slot index is the mixed hash ANDed with mask. Both add and remove probe forward one slot at a
 * time from the home slot until they reach the element or an empty slot. add grows the table
 * through resize once size reaches threshold, and remove closes the gap through removeAt so later
 * probes do not stop early. A null element fails with NullPointerException at hashCode.
 */
package unnamed;

import io.reactivex.internal.util.Pow2;

public final class ObjectHashSet {
   public Object[] table;
   public final float loadFactor;
   public int size;
   public int threshold;
   public int mask;

   public ObjectHashSet() {
      this(16, 0.75F);
   }

   // Doubles the table and reinserts every element using linear probing.
   public void resize() {
      Object[] oldTable = this.table;
      // oldIndex starts past the end and walks down, and remaining counts the elements still to
      // move, so the scan stops once size non-null slots have been copied.
      int oldIndex = oldTable.length;
      int newCapacity = oldIndex << 1;
      int newMask = newCapacity - 1;
      Object[] newTable = new Object[newCapacity];
      int remaining = this.size;

      while(remaining-- != 0) {
         Object element;
         do {
            element = oldTable[--oldIndex];
         } while(element == null);

         int slot = hash(element.hashCode()) & newMask;
         // No equals check is needed while reinserting, because the stored elements are already
         // distinct.
         while(newTable[slot] != null) {
            slot = (slot + 1) & newMask;
         }

         newTable[slot] = oldTable[oldIndex];
      }

      this.mask = newMask;
      // Example: doubling 16 slots to 32 with load factor 0.75 gives a threshold of 24.
      this.threshold = (int)((float)newCapacity * this.loadFactor);
      this.table = newTable;
   }

   // Clears the slot and shifts later entries of the probe chain back into it.
   public boolean removeAt(int index, Object[] table, int mask) {
      // Size drops before the chain is repaired, and the method always returns true once it
      // finishes.
      --this.size;

      while(true) {
         int next = index + 1;

         Object candidate;
         while(true) {
            next &= mask;
            candidate = table[next];
            if (candidate == null) {
               table[index] = null;
               return true;
            }

            int home = hash(candidate.hashCode()) & mask;
            // The candidate stays put when its home slot lies cyclically in (index, next];
            // otherwise it moves back into the hole. Example with mask 7: hole at 2 and candidate
            // at 4 with home 3 stays, but with home 1 it moves to 2 and the hole becomes 4.
            if (index <= next ? index >= home || home > next : index >= home && home > next) {
               break;
            }

            next++;
         }

         table[index] = candidate;
         index = next;
      }
   }

   public ObjectHashSet(int capacity, float loadFactor) {
      this.loadFactor = loadFactor;
      // Example: capacity 10 rounds up to 16, giving mask 15 and, with load factor 0.75, threshold
      // 12.
      capacity = Pow2.roundToPowerOfTwo(capacity);
      this.mask = capacity - 1;
      this.threshold = (int)((float)capacity * loadFactor);
      this.table = new Object[capacity];
   }

   // Spreads the hash bits with the golden-ratio multiplier.
   public static int hash(int value) {
      int mixed = value * -1640531527;
      // XORing the high half into the low half makes the low bits kept by the mask depend on all
      // 32 bits.
      return mixed ^ mixed >>> 16;
   }

   public final boolean add(Object element) {
      Object[] table = this.table;
      int mask = this.mask;
      int index = element.hashCode();
      index = hash(index) & mask;
      Object current = table[index];
      // The labeled block lets an empty slot found while probing fall through to the insertion
      // below, while an equal element returns false and leaves the set unchanged.
      probe: {
         if (current != null) {
            if (current.equals(element)) {
               return false;
            }

            do {
               index = (index + 1) & mask;
               current = table[index];
               if (current == null) {
                  break probe;
               }
            } while(!current.equals(element));

            return false;
         }
      }

      table[index] = element;
      this.size++;
      // With a load factor below 1, growing at this point keeps at least one empty slot, which
      // every probe loop needs in order to end.
      if (this.size >= this.threshold) {
         this.resize();
      }

      return true;
   }

   public final Object[] getTable() {
      return this.table;
   }

   public final int getSize() {
      return this.size;
   }

   public final boolean remove(Object element) {
      Object[] table = this.table;
      int mask = this.mask;
      int hashCode = element.hashCode();
      int index = hash(hashCode) & mask;
      Object current = table[index];
      // An empty home slot means the element is absent, because removeAt shifts chains back and
      // leaves no gap inside a probe chain.
      if (current == null) {
         return false;
      } else if (current.equals(element)) {
         return this.removeAt(index, table, mask);
      } else {
         do {
            index = (index + 1) & mask;
            current = table[index];
            if (current == null) {
               return false;
            }
         } while(!current.equals(element));

         return this.removeAt(index, table, mask);
      }
   }
}

/*
 * Immutable pair of matched text and its index range, compared by value.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class MatchGroup {
   public final String value;
   public final IntRange range;

   public MatchGroup(String value, IntRange range) {
      this.value = value;
      this.range = range;
   }

   @Override
   public String toString() {
      return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
   }

   @Override
   public int hashCode() {
      // Combines both fields as 31 times the value hash plus the range hash, using the same fields
      // that equals compares.
      return this.value.hashCode() * 31 + this.range.hashCode();
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof MatchGroup)) {
         return false;
      } else {
         MatchGroup other = (MatchGroup)o;
         // Both value and range must be equal. A difference in either returns false.
         if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.range, other.range);
         }
      }
   }
}

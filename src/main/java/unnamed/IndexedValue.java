/*
 * Immutable pairing of an int position with any value, compared and hashed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
   public final int index;
   public final Object value;

   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   public final int getIndex() {
      return this.index;
   }

   public final Object getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      // Values are compared with a null-tolerant equality, so two entries holding null at the same
      // index are equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexedValue)) {
         return false;
      } else {
         IndexedValue otherValue = (IndexedValue)other;
         if (this.index != otherValue.index) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, otherValue.value);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines as index * 31 + value hash, with null hashing to 0. For example, index 2 with a
      // value hashing to 5 gives 67.
      int result = this.index;
      Object value = this.value;
      int valueHash;
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      return result * 31 + valueHash;
   }

   @Override
   public String toString() {
      // Produces text such as IndexedValue(index=2, value=abc).
      StringBuilder builder = new StringBuilder();
      builder.append("IndexedValue(index=");
      builder.append(this.index);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}

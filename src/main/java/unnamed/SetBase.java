/*
 * Base for read-only Kotlin collections that also act as a Set, giving them the java.util.Set
 * rules for equals and hashCode. Two sets are equal when they have the same size and this one
 * contains every element of the other. The hash is the sum of element hashes, with null counting
 * as 0, so it does not depend on iteration order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.AbstractCollection;

public abstract class SetBase extends AbstractCollection implements Set {
   public static final Companion Companion = new Companion(null);

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof Set)) {
         return false;
      }
      return Companion.setEquals(this, (Set) other);
   }

   @Override
   public int hashCode() {
      return Companion.setHashCode(this);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final int setHashCode(Collection c) {
         int hash = 0;
         for (Object element : c) {
            hash += element != null ? element.hashCode() : 0;
         }

         return hash;
      }

      public final boolean setEquals(Set c, Set other) {
         if (c.size() != other.size()) {
            return false;
         }
         return c.containsAll(other);
      }
   }
}

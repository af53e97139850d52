/*
 * Wraps a map of parameter entries in a value object whose equals, hashCode and toString come from
 * that map. EMPTY and the no-argument constructor use the map from kotlin.collections.b.h().
 * Builder starts from kotlin.collections.b.w applied to an instance's entries, and build makes a
 * new instance through MapCopies.toImmutableMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class RequestParameters implements Iterable, MappedMarker {
   public final Map entries;
   public static final Companion Companion = new Companion(null);
   public static final RequestParameters EMPTY = new RequestParameters();

   public RequestParameters(Map entries) {
      this.entries = entries;
   }

   public RequestParameters() {
      this(kotlin.collections.b.h());
   }

   public RequestParameters(Map entries, ConstructorMarker marker) {
      this(entries);
   }

   public final Map values() {
      Map map;
      // An empty instance returns the map from b.h() directly, without building a LinkedHashMap.
      if (isEmpty()) {
         map = kotlin.collections.b.h();
      } else {
         Map source = this.entries;
         LinkedHashMap result = new LinkedHashMap<>();
         Iterator iterator = source.entrySet().iterator();
         if (iterator.hasNext()) {
            Casts.checkCast(((Map.Entry) iterator.next()).getValue());
            throw null;
         }
         map = result;
      }
      return map;
   }

   @Override
   public Iterator iterator() {
      Map source = this.entries;
      // The list is presized to the map size and gets one pair per entry, keyed by the entry's
      // String key, in the map's iteration order.
      ArrayList list = new ArrayList<>(source.size());
      for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
         String key = (String) entry.getKey();
         Casts.checkCast(entry.getValue());
         list.add(Pairs.of(key, null));
      }
      return list.iterator();
   }

   public static final Map entriesOf(RequestParameters parameters) {
      return parameters.entries;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      }
      // Identity returns true at once; otherwise the other object must be a RequestParameters
      // whose entries Checks.areEqual reports equal.
      return !(other instanceof RequestParameters) || !Checks.areEqual(this.entries, ((RequestParameters) other).entries) ? false : result;
   }

   public final Builder newBuilder() {
      return new Builder(this);
   }

   @Override
   public int hashCode() {
      return this.entries.hashCode();
   }

   public final boolean isEmpty() {
      return this.entries.isEmpty();
   }

   @Override
   public String toString() {
      return "Parameters(entries=" + this.entries + ")";
   }

   public static final class Builder {
      public final Map entries;

      public Builder(RequestParameters parameters) {
         // The builder keeps its own map from b.w over the source instance's entries.
         this.entries = kotlin.collections.b.w(RequestParameters.entriesOf(parameters));
      }

      public final RequestParameters build() {
         // Each build hands the builder's current entries to MapCopies.toImmutableMap and wraps
         // the result.
         return new RequestParameters(MapCopies.toImmutableMap(this.entries), null);
      }
   }

   /**
    * Companion holds no state or methods.
    */
   public static final class Companion {
      public Companion(ConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}

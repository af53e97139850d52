/*
 * ItemFilter whose answer ignores the holder and returns the fixed value, which also decides
 * isEnabled; true passes every item, false passes none.
 */
package unnamed;

public final class ConstantBooleanFilter extends ItemFilter {
   public final boolean value;

   public ConstantBooleanFilter(boolean value) {
      super(null);
      this.value = value;
   }

   @Override
   public boolean accepts(ValueHolder holder) {
      return this.value;
   }

   @Override
   public boolean isEnabled() {
      return this.value;
   }
}

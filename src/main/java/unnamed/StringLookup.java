package unnamed;

public abstract class StringLookup implements ConfigProvider {
   public static String getLookupValue() {
      // The value is cast to String, so a value of another type throws ClassCastException.
      return (String)NonNullUtils.checkNotNull(ConfigSource.get());
   }
}

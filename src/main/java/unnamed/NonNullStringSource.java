package unnamed;

public abstract class NonNullStringSource implements ConfigProvider {
   /**
    * Fails rather than returning null when provideString() yields null.
    */
   public static String getString() {
      return (String)ProvisionChecks.checkNotNullFromProvides(StringModule.provideString());
   }
}

package unnamed;

public abstract class StringProvider implements ConfigProvider {
  public static String resolveName() {
    // The cast assumes the provided value is a String.
    return (String) ProvisionChecks.requireProvided(ViewModelKeyNames.getName());
  }
}

package unnamed;

public abstract class ClassNameProvider implements ConfigProvider {
    public static String getName() {
        // The cast assumes the provided value is a String.
        return (String) ProvisionChecks.requireProvided(ViewModelClassKeyNames.getName());
    }
}

/*
 * Has no fields or methods; creating one requires a ConfigSource argument.
 */
package unnamed;

public final class ConfigHolder {
  public ConfigHolder(ConfigSource source) {
  }
}

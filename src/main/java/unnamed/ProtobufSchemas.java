package unnamed;

/**
 * Holds the lite schema and, when the full protobuf runtime can be loaded, the full schema.
 */
public abstract class ProtobufSchemas {
  public static final SchemaProvider LITE_SCHEMA = new LiteSchema();

  /**
   * Evaluated once during class initialization; null when the full runtime class is absent.
   */
  public static final SchemaProvider FULL_SCHEMA = loadSchemaForFullRuntime();

  /**
   * Requires that an instance of full {@link SchemaProvider} is available.
   *
   * @throws IllegalStateException if the instance cannot be loaded.
   */
  public static SchemaProvider requireFullSchema() {
    if (FULL_SCHEMA != null) {
      return FULL_SCHEMA;
    }
    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
  }

  public static SchemaProvider getLiteSchema() {
    return LITE_SCHEMA;
  }

  private static SchemaProvider loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (SchemaProvider) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}

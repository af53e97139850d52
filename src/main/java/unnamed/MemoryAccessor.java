package unnamed;

/** Base of two accessor implementations, each exposed as a shared instance. */
public abstract class MemoryAccessor {
  /**
   * Both shared instances are built when the class loads, each with a null marker. The constructor
   * ignores the marker.
   */
  public static final MemoryAccessor unsafeAccessor = new UnsafeMemoryAccessor(null);
  public static final MemoryAccessor safeAccessor = new SafeMemoryAccessor(null);

  public MemoryAccessor(AccessorMarker marker) {
  }

  /**
   * The argument order is target, value, then offset.
   */
  public abstract void putObject(Object target, Object value, long offset);

  public abstract void clearField(Object target, long offset);

  /** Returns the shared {@link UnsafeMemoryAccessor}. */
  public static MemoryAccessor getUnsafeAccessor() {
    return unsafeAccessor;
  }

  /** Returns the shared {@link SafeMemoryAccessor}. */
  public static MemoryAccessor getSafeAccessor() {
    return safeAccessor;
  }
}

package unnamed;

public abstract class StateSentinels {
    public static final SemaphoreCell nullSentinel = new SemaphoreCell("NULL");
    public static final SemaphoreCell uninitializedSentinel = new SemaphoreCell("UNINITIALIZED");
    public static final SemaphoreCell doneSentinel = new SemaphoreCell("DONE");
}

package unnamed;

public interface ConditionalSubscriber extends FlowSubscriber {
    /**
     * Offers one item and reports the outcome through the boolean result.
     */
    boolean tryOnNext(Object t);
}

package unnamed;

/**
 * Wraps a [StateSource]; never reports itself as active.
 */
public final class ActiveStateWrapper implements JobHolder {
  public final StateSource source;

  public ActiveStateWrapper(StateSource source) {
      this.source = source;
  }

  @Override
  public boolean isActive() {
      // Always false whatever the source's state; the source is only exposed through getJob.
      return false;
  }

  @Override
  public StateSource getJob() {
      return this.source;
  }

  @Override
  public String toString() {
      return super.toString();
  }
}

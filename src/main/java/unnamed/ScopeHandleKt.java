/*
 * Builds a DeferredHandleImpl for a job; createDefault passes null instead when bit 0 of mask is
 * set.
 */
package unnamed;

public abstract class ScopeHandleKt {

    public static final Handle create(CoroutineJob job) {
      return new DeferredHandleImpl(job);
    }

    public static Handle createDefault(CoroutineJob job, int mask, Object marker) {
      if ((mask & 1) != 0) {
        job = null;
      }

      return ScopeHandleKt.create(job);
    }

}

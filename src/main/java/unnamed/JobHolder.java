package unnamed;

/**
 * isActive is reported separately from the StateSource that getJob returns.
 */
public interface JobHolder {
    StateSource getJob();

    boolean isActive();
}

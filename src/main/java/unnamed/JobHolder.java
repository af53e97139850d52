package unnamed;

import kotlinx.coroutines.NodeList;

/**
 * isActive is reported separately from the NodeList that getJob returns.
 */
public interface JobHolder {
    NodeList getJob();

    boolean isActive();
}

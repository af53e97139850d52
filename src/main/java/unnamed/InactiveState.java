/*
 * Job state that carries no node list, only a flag for whether the job is active or still new;
 * toString prints Empty{Active} or Empty{New}.
 */
package unnamed;

import kotlinx.coroutines.NodeList;

/**
 * Empty job state that is either active or new.
 */
public final class InactiveState implements JobHolder {

    public final boolean active;

    public InactiveState(boolean active) {
        this.active = active;
    }

    @Override
    public NodeList getJob() {
        return null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Empty{").append(isActive() ? "Active" : "New").append('}').toString();
    }
}

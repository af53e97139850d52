/*
 * Runnable that keeps an Owner and a Request so that Owner.processRequest can run with them later,
 * on whichever thread runs it.
 */
package unnamed;

public class DeferredCall implements Runnable {
    public final Owner owner;
    public final Request request;

    public DeferredCall(Owner owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        Owner.processRequest(this.owner, this.request);
    }
}

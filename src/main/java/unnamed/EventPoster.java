/*
 * Posts events asynchronously: enqueue wraps a subscription and event into a pending post, queues
 * it and schedules this runnable, and run hands one queued post to bus.g.
 */
package unnamed;

public class EventPoster implements Runnable, EventHandler {

    public final uw0 bus;
    public final g53 queue;
    public EventPoster(uw0 bus) {
        this.bus = bus;
        this.queue = new g53();
    }

    @Override
    public void enqueue(rd4 subscription, Object event) {
        f53 pendingPost = f53.a(subscription, event);
        queue.a(pendingPost);
        // One execute per enqueue pairs each run with one queued post.
        bus.d().execute(this);
    }

    @Override
    public void run() {
        f53 pendingPost = queue.b();
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        } else {
            bus.g(pendingPost);
        }
    }
}

package unnamed;

public interface Releasable {

    public void release();

    /**
     * acquire takes a Continuation, so it suspends. release gives back what acquire obtained.
     */
    public Object acquire(Continuation $completion);


}

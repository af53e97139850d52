/*
 * A completable deferred value built on JobSupport. complete, completeExceptionally, await and
 * registerSelectClause1 each hand their argument straight to an inherited JobSupport method.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.JobSupport;

public final class CompletableDeferredImpl extends JobSupport implements AwaitSelectClause, Handle {

    @Override
    public boolean W() {
        return true;
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        // The exception is wrapped in a CompletedExceptionally record, so it goes through the same
        // call that complete uses for a normal value.
        return i0(new CompletedExceptionally(exception, false, 2, null));
    }

    @Override
    public void registerSelectClause1(ChannelSink select, BinaryCallback block) {
        u0(select, block);
    }

    @Override
    public Object await(Continuation continuation) {
        return B(continuation);
    }

    @Override
    public boolean complete(Object value) {
        return i0(value);
    }




    public CompletableDeferredImpl(Job parent) {
        // true is passed to JobSupport's active flag, so the job starts active; the parent is then
        // handed over before the constructor returns.
        super(true);
        d0(parent);
    }






}

/*
 * Cancellation handler that disposes the held handle when cancellation fires. invoke is the
 * function-call entry point: it casts its argument to Throwable and forwards it to onCancellation.
 */
package unnamed;

import kotlin.Unit;

public final class DisposeOnCancelHandler extends CancelHandler {
    public final DisposableHandle handle;

    public DisposeOnCancelHandler(DisposableHandle disposableHandle) {
        this.handle = disposableHandle;
    }

    @Override
    public void onCancellation(Throwable th) {
        this.handle.dispose();
    }

    public String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }

    @Override
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }
}

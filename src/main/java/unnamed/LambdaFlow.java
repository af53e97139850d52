/*
 * Coroutine Flow whose collection runs the stored BinaryCallback with the collector and the
 * continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.AbstractFlow;

public final class LambdaFlow extends AbstractFlow {
    public final BinaryCallback block;

    public LambdaFlow(BinaryCallback block) {
        this.block = block;
    }

    @Override
    public Object f(p41 collector, j80 continuation) {
        Object invoke = this.block.invoke(collector, continuation);
        // A result equal to mq1.d() is returned unchanged, and any other result is replaced with
        // ws4.a.
        return invoke == mq1.d() ? invoke : ws4.a;
    }
}

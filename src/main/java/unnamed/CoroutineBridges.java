/*
 * Builds or starts coroutines from ComposableContent1 and ComposableContent2 blocks with a
 * completion continuation. Each method first rejects a null block or completion. It then passes
 * the block, the completion and, for the two-argument form, the receiver through two library
 * helpers to get a continuation. The start methods resume that continuation right away with a
 * successful Result holding NoValue.INSTANCE. createCoroutine instead returns it wrapped in a
 * CheckedContinuation with CoroutineMarkers.suspendedMarker(), leaving the resume to the caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class CoroutineBridges {
    public static final CoroutineContinuation createCoroutine(ComposableContent2 composableContent2, Object receiver, CoroutineContinuation continuation) {
        Intrinsics.checkNotNullParameter(composableContent2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Nothing is resumed here; the caller holds the wrapper and decides when to resume it.
        return new CheckedContinuation(IntrinsicsKt__IntrinsicsJvmKt.c(IntrinsicsKt__IntrinsicsJvmKt.b(composableContent2, receiver, continuation)), CoroutineMarkers.suspendedMarker());
    }

    public static final void startCoroutineWithReceiver(ComposableContent2 composableContent2, Object receiver, CoroutineContinuation continuation) {
        Intrinsics.checkNotNullParameter(composableContent2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        CoroutineContinuation wrapped = IntrinsicsKt__IntrinsicsJvmKt.c(IntrinsicsKt__IntrinsicsJvmKt.b(composableContent2, receiver, continuation));
        Result.a companion = Result.Companion;
        // A successful Result carrying NoValue.INSTANCE is the value handed in to begin running
        // the block.
        wrapped.resumeWith(Result.constructor_impl(NoValue.INSTANCE));
    }

    public static final void startCoroutine(ComposableContent1 composableContent1, CoroutineContinuation continuation) {
        Intrinsics.checkNotNullParameter(composableContent1, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Same as startCoroutineWithReceiver, except the block takes no receiver, so the helper
        // chain starts from the single-argument form.
        CoroutineContinuation wrapped = IntrinsicsKt__IntrinsicsJvmKt.c(IntrinsicsKt__IntrinsicsJvmKt.a(composableContent1, continuation));
        Result.a companion = Result.Companion;
        wrapped.resumeWith(Result.constructor_impl(NoValue.INSTANCE));
    }
}

/*
 * Holds two class-name strings resolved by reflection, each falling back to a literal if the
 * lookup throws; the second resolves this class itself. tryCopyException returns its receiver
 * unchanged.
 */
package unnamed

public abstract class CoroutineStackTraceNames {
    companion object {
        public val BASE_CONTINUATION_NAME: String? = runCatching {
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
        }.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

        public val STACK_TRACE_RECOVERY_NAME: String? = runCatching {
            CoroutineStackTraceNames::class.java.canonicalName
        }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")
    }
}

@Suppress("NOTHING_TO_INLINE")
public inline fun Throwable.tryCopyException(): Throwable =
    this

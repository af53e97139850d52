package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

public abstract class ChannelFlowOperator<T>(
    protected val flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // With an optional channel, try to collect without creating one
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // Caller's context plus the operator's; it equals the caller's only when the operator
            // adds no new elements.
            val collectContext = coroutineContext + context
            // Same context: collect in place
            if (collectContext == coroutineContext) {
                return flowCollect(collector)
            }
            // Only the context changed, the dispatcher is the same
            if (collectContext[ContinuationInterceptor] == coroutineContext[ContinuationInterceptor]) {
                // The dispatcher is unchanged, so no thread switch is needed. The collector is
                // wrapped so that downstream emissions run back in the caller's context.
                return collectWithContextUndispatched(collector, collectContext)
            }
        }
        // Otherwise fall back to the channel-based collection
        super.collect(collector)
    }

    // Runs flowCollect undispatched in the new context, wrapping the collector with the caller's context
    private suspend fun collectWithContextUndispatched(
        collector: FlowCollector<T>,
        collectContext: CoroutineContext
    ) = withContextUndispatched(collectContext, collector.withUndispatchedContextCollector(coroutineContext)) {
        flowCollect(it)
    }

    /**
     * [ChannelFlow] implementation: the upstream flow is collected straight into the producer's channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    /**
     * This is called directly when no channel is needed, or with a SendingCollector that forwards
     * items into the producer channel.
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}

/*
 * Chooses one of four channel classes from a capacity code and an overflow policy, and passes the
 * undelivered-element callback to each one; a defaults variant fills in omitted arguments from a
 * bit mask.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelFactoryKt {

    // Capacity -2 means buffered with the default size, -1 conflated, 0 rendezvous, Integer.MAX_VALUE unlimited.
    public static final SendReceiveChannel createChannel(final int capacity, final BufferOverflow bufferOverflow, final Function1 onUndeliveredElement) {
        final SendReceiveChannel channel;
        if (capacity == -2) {
            int bufferCapacity;
            // For the default buffer, a suspending policy gets the factory's default capacity,
            // while a dropping policy gets a one-slot buffer.
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                bufferCapacity = SendReceiveChannel.Factory.getDefaultCapacity();
            }
            else {
                bufferCapacity = 1;
            }
            channel = (SendReceiveChannel)new BoundedChannel(bufferCapacity, bufferOverflow, onUndeliveredElement);
        }
        else if (capacity == -1) {
            // A conflated channel accepts only SUSPEND; any other policy throws
            // IllegalArgumentException.
            if (bufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            channel = (SendReceiveChannel)new ConflatedLockChannel(onUndeliveredElement);
        }
        else if (capacity == 0) {
            // Rendezvous with SUSPEND becomes a handoff channel; with a dropping policy it is
            // built as a one-slot bounded channel instead.
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                channel = (SendReceiveChannel)new HandoffChannel(onUndeliveredElement);
            }
            else {
                channel = (SendReceiveChannel)new BoundedChannel(1, bufferOverflow, onUndeliveredElement);
            }
        }
        else if (capacity != Integer.MAX_VALUE) {
            // Capacity 1 with DROP_OLDEST reuses the conflated class; e.g. capacity 5 with
            // DROP_LATEST goes to a five-slot BoundedChannel, and negative codes other than -1 and
            // -2 are also passed to BoundedChannel as they are.
            if (capacity == 1 && bufferOverflow == BufferOverflow.DROP_OLDEST) {
                channel = (SendReceiveChannel)new ConflatedLockChannel(onUndeliveredElement);
            }
            else {
                channel = (SendReceiveChannel)new BoundedChannel(capacity, bufferOverflow, onUndeliveredElement);
            }
        }
        else {
            // Only Integer.MAX_VALUE reaches this branch, and it yields the unbounded
            // DeliveryChannel.
            channel = (SendReceiveChannel)new DeliveryChannel(onUndeliveredElement);
        }
        return channel;
    }
    
    public static SendReceiveChannel createChannel$default(int capacity, final BufferOverflow bufferOverflow, Function1 onUndeliveredElement, final int mask, final Object marker) {
        // Bit 0 of mask defaults capacity to 0, bit 1 defaults the policy to SUSPEND, and bit 2
        // drops the callback; e.g. mask 3 gives a HandoffChannel that keeps the given callback.
        if ((mask & 0x1) != 0x0) {
            capacity = 0;
        }
        BufferOverflow suspend = bufferOverflow;
        if ((mask & 0x2) != 0x0) {
            suspend = BufferOverflow.SUSPEND;
        }
        if ((mask & 0x4) != 0x0) {
            onUndeliveredElement = null;
        }
        return createChannel(capacity, suspend, onUndeliveredElement);
    }
}

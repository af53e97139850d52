/*
 * Channel that keeps at most one pending element and guards each state change with a
 * ReentrantLock. Offering either hands the element straight to a waiting receiver or overwrites
 * the stored value, passing the displaced one to the undelivered-element handler. Polling takes
 * the stored value and resets the slot. The EMPTY marker in value means nothing is stored, so each
 * path that consumes or discards a value writes EMPTY back while holding the lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * 只保留最新一个值的通道，状态的读写都在锁内进行。
 */
public class ConflatedLockChannel extends AbstractChannel {

    public final ReentrantLock lock = new ReentrantLock();

    public Object value;

    public ConflatedLockChannel(UndeliveredElementHandler onUndeliveredElement) {
        super(onUndeliveredElement);
        // Starts EMPTY so the first offer looks for waiting receivers before storing anything.
        value = ChannelSymbols.EMPTY;
    }

    @Override
    public Object w(Object element) {
        ReentrantLock lock = this.lock;
        ReceiveOrClosedNode receiver = null;
        lock.lock();
        try {
            ChannelClosed result = k();
            if (result != null) {
                return result;
            }
            // Receivers are looked up only while nothing is stored; with a value present the new
            // element just overwrites it. For example, offering a and then b with no receiver
            // leaves b stored and passes a to the handler.
            if (value == ChannelSymbols.EMPTY) {
                while (true) {
                    receiver = A();
                    if (receiver == null) break; // 没有等待的接收者，改为保存当前值
                    if (receiver instanceof ChannelClosed) return receiver;
                    // A receiver whose tryResume returns null is skipped and the loop takes the
                    // next one; a non-null token leaves the loop with receiver still set.
                    if (receiver.tryResume(element, null) != null) break;
                }
            }
            if (receiver == null) {
                UndeliveredElementException undelivered = replaceValue(element);
                if (undelivered != null) {
                    // The new element is already stored when the handler's exception is thrown, so
                    // the offer has taken effect even though it throws.
                    throw undelivered;
                }
                return ChannelSymbols.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // 直接交给等待中的接收者
        receiver.completeResume(element);
        return receiver.offerResult();
    }

    @Override
    public final boolean t() { return false; }

    @Override
    public final boolean u() { return false; }

    @Override
    public final boolean K() { return false; }

    /**
     * Returns true exactly when no value is stored, reading the slot while holding the lock.
     */
    @Override
    public final boolean L() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return value == ChannelSymbols.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean I(ReceiveNode closed) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return super.I(closed);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void O(boolean b) {
        ReentrantLock lock = this.lock;
        lock.lock();
        UndeliveredElementException result;
        try {
            result = replaceValue(ChannelSymbols.EMPTY);
        } finally {
            lock.unlock();
        }
        // super.O runs before the handler's exception is thrown, so a failing handler for the
        // discarded value cannot skip it.
        super.O(b);
        if (result != null) {
            throw result;
        }
    }

    @Override
    public Object S() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object value = this.value;
            // A stored value is returned and the slot reset to EMPTY; with nothing stored, a
            // non-null k() result is returned, otherwise POLL_FAILED.
            if (value != ChannelSymbols.EMPTY) {
                this.value = ChannelSymbols.EMPTY;
                return value;
            }
            Object closed = k();
            return closed != null ? closed : ChannelSymbols.POLL_FAILED;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object T(SelectTarget select) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.value == ChannelSymbols.EMPTY) {
                Object closed = k();
                return closed != null ? closed : ChannelSymbols.POLL_FAILED;
            }
            // When trySelect fails the stored value is left in place and alreadySelected is
            // returned, so nothing is consumed.
            if (!select.trySelect()) {
                return SelectResults.alreadySelected();
            }
            Object value = this.value;
            this.value = ChannelSymbols.EMPTY;
            return value;
        } finally {
            lock.unlock();
        }
    }

    // must be invoked under the lock
    // Replaces the existing value with new value, returns the exception raised by onUndeliveredElement, if any.
    public final UndeliveredElementException replaceValue(Object value) {
        Object old = this.value;
        UndeliveredElementException ret = null;
        if (old != ChannelSymbols.EMPTY) {
            UndeliveredElementHandler onUndeliveredElement = this.onUndeliveredElement;
            if (onUndeliveredElement != null) {
                ret = OnUndeliveredElementKt.d(onUndeliveredElement, old, null, 2, null);
            }
        }
        this.value = value;
        return ret;
    }

    @Override
    public String g() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return "(value=" + this.value + ")";
        } finally {
            lock.unlock();
        }
    }
}

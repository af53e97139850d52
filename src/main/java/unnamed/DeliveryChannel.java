/*
 * Subclass of the coroutines AbstractChannel with fixed answers for K, L, t and u. P cancels
 * pending senders: it sends each a1.a sender's element to the handler a_4 and calls S on the rest.
 * w extends the base offer by handling its b0.c result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public class DeliveryChannel extends AbstractChannel {
    public DeliveryChannel(final gb1 onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean K() {
        return true;
    }

    @Override
    public final boolean L() {
        return true;
    }

    @Override
    public final boolean t() {
        return false;
    }

    @Override
    public final boolean u() {
        return false;
    }

    /**
     * o is null, a single sender or an ArrayList of them, walked from last to first; null does
     * nothing.
     */
    @Override
    public void P(Object o, mz cancellationException) {
        UndeliveredElementException res = null;
        if (o == null) {
            return;
        }
        if (o instanceof ArrayList) {
            List<gx3> list = (List<gx3>) o;

            for (int i = list.size() - 1; -1 < i; --i) {
                gx3 sender = list.get(i);
                if (sender instanceof a1.a) {
                    // Each call gets the exception so far and returns the updated one, so every
                    // sender is handled before anything is thrown.
                    res = this.a_4 == null ? null : OnUndeliveredElementKt.c(this.a_4, (Object) (((a1.a) sender).d), res);
                } else {
                    sender.S(cancellationException);
                }
            }
        } else {
            gx3 sender2 = (gx3) o;
            if (sender2 instanceof a1.a) {
                if (this.a_4 != null) {
                    res = OnUndeliveredElementKt.c(this.a_4, ((a1.a) sender2).d, res);
                }
            } else {
                sender2.S(cancellationException);
            }
        }
        final UndeliveredElementException ex = res;
        if (ex == null) {
            return;
        }
        throw ex;
    }

    @Override
    public Object w(Object element) {
        final Object offerInternal = super.w(element);
        final se4 success = b0.b;
        // b0.b passes straight back; on b0.c, y(element) decides: null counts as success, an mz
        // result is returned, and anything else repeats the offer.
        if (offerInternal == success) {
            return success;
        }
        if (offerInternal == b0.c) {
            final tj3 receiver = this.y(element);
            if (receiver == null) {
                return success;
            }
            if (receiver instanceof mz) {
                return receiver;
            }
            return this.w(element);
        } else {
            if (offerInternal instanceof mz) {
                return (mz) offerInternal;
            }
            throw new IllegalStateException(("Invalid offerInternal result " + offerInternal).toString());
        }
    }
}

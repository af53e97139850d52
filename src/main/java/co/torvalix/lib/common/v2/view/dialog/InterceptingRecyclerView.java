/*
 * A RecyclerView whose touch input can be switched off. While interceptingEvents is true,
 * dispatchTouchEvent reports each event as handled without passing it on, so scrolling and item
 * taps stop. Setting it back to false restores normal dispatch.
 */
package co.torvalix.lib.common.v2.view.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;


@StabilityInferred(parameters = 0)
public final class InterceptingRecyclerView extends RecyclerView {
    public boolean interceptingEvents;

    public InterceptingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // While intercepting, every touch event is consumed without reaching the list
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Short-circuit order matters: when intercepting, super is never called, and returning
        // true tells the parent the event was consumed.
        return this.interceptingEvents || super.dispatchTouchEvent(ev);
    }

    public final void setInterceptingEvents(boolean interceptingEvents) {
        this.interceptingEvents = interceptingEvents;
    }
}

/*
 * Adapts a pager state to the PagerScope interface. Both getters read from the wrapped state on
 * every call and store nothing here.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.accompanist.pager.PagerState;

public final class PagerStateAdapter implements PagerScope {

    public final PagerState pagerState;

    public PagerStateAdapter(PagerState pagerState) {
        Intrinsics.checkNotNullParameter(pagerState, "state");
        this.pagerState = pagerState;
    }

    @Override
    public int getCurrentPage() {
        return this.pagerState.g();
    }

    @Override
    public float getCurrentPageOffset() {
        return this.pagerState.i();
    }
}

/*
 * Media feed holder that counts an item as visible only when it lies entirely within the display
 * width. It forwards playback events to the feed listener when that listener is a
 * FeedItemCallback. Each event is reported with the holder's current layout position, and nothing
 * is sent when no such callback is set.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import unnamed.FeedItemCallback;
import unnamed.FeedListener;

public abstract class BaseMediaFeedItemViewHolder extends MediaFeedItemViewHolder {

    public BaseMediaFeedItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
    }

    /**
     * 视图完整处于屏幕宽度内时视为可见
     */
    @Override
    public boolean isMostlyVisible(int parentHeight) {
        if (parentHeight < 0) {
            return false;
        }
        // Only a fully on-screen item counts: the left edge is not negative and the right edge is
        // within the display width. parentHeight matters only when it is negative.
        if (getRootView().getLeft() < 0) {
            return false;
        }
        return getRootView().getRight() <= getRootView().getResources().getDisplayMetrics().widthPixels;
    }

    public final FeedItemCallback findCallback() {
        FeedListener feedListener = getVisibilityChecker();
        // A listener that is not a FeedItemCallback gives null, so events are dropped rather than
        // sent elsewhere.
        return (FeedItemCallback) (feedListener == null || !(feedListener instanceof FeedItemCallback) ? null : feedListener);
    }

    @Override
    public boolean isPlayingNow() {
        // Refreshes the flag first, so the answer reflects the listener's current state rather
        // than a stale value.
        updateVisibility();
        return isVisible();
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        FeedItemCallback feedItemCallback = findCallback();
        if (feedItemCallback != null) {
            // Only the position is passed; the isPlaying value is not forwarded.
            feedItemCallback.onItemPlayStateChanged(getLayoutPosition());
        }
    }

    @Override
    public void onProgressChanged(long position, int progress) {
        FeedItemCallback feedItemCallback = findCallback();
        if (feedItemCallback != null) {
            // The long position goes to the callback; the int progress argument is not passed on.
            feedItemCallback.onItemProgressChanged(getLayoutPosition(), position);
        }
    }

    @Override
    public void onStopped() {
        FeedItemCallback feedItemCallback = findCallback();
        if (feedItemCallback != null) {
            feedItemCallback.onItemStopped(getLayoutPosition());
        }
    }

    public final FeedItemCallback getCallback() {
        return findCallback();
    }
}

/*
 * Base RecyclerView holder for feed items that keeps a visible flag and computes whether a
 * container view is mostly on screen. updateVisibility asks the attached FeedListener whether the
 * item at this holder's layout position is playing and stores the answer, which isVisible then
 * returns. isMostlyVisible depends on getContainerView, which subclasses override; the default
 * null, like a negative parentHeight, makes it return false.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.FeedListener;

public abstract class BaseFeedViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    /**
     * Only updateVisibility changes this; it stays false until that runs.
     */
    public boolean visible;
    public FeedListener visibilityChecker;

    public abstract void onVisibilityChanged(boolean visible);

    public BaseFeedViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "rootView");
        this.rootView = view;
    }

    public final View getRootView() {
        return this.rootView;
    }

    public View getContainerView() {
        return null;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * 容器视图在给定高度内可见部分超过五分之三时返回 true
     */
    public boolean isMostlyVisible(int parentHeight) {
        if (parentHeight < 0) {
            return false;
        }
        View containerView = getContainerView();
        if (containerView == null) {
            return false;
        }
        // Edges are the container offsets plus the root's top. Example: height 500, top -100,
        // bottom 400 gives 400 visible, above 300, so true; top 300, bottom 800, parentHeight 600
        // gives 300, not above 300, so false.
        int height = containerView.getBottom() - containerView.getTop();
        int top = containerView.getTop() + this.rootView.getTop();
        int bottom = containerView.getBottom() + this.rootView.getTop();
        int visibleHeight = 0;
        // A container whose top is below the parent's bottom edge counts as 0 visible. When top is
        // 0 or less, only the part below 0 counts (height + top), and a bottom at or above the
        // parent's top leaves it at 0.
        if (top <= parentHeight) {
            if (top > 0) {
                visibleHeight = bottom < parentHeight ? height : height - (bottom - parentHeight);
            } else if (bottom > 0) {
                visibleHeight = height + top;
            }
        }
        // Integer math: height 10 needs more than 6 visible pixels, so at least 7; a zero height
        // never passes.
        return visibleHeight > (height * 3) / 5;
    }

    public final FeedListener getVisibilityChecker() {
        return this.visibilityChecker;
    }

    public final void setVisibilityChecker(FeedListener feedListener) {
        this.visibilityChecker = feedListener;
    }

    public final void updateVisibility() {
        FeedListener feedListener = this.visibilityChecker;
        this.visible = feedListener != null ? feedListener.isPlayingAt(getLayoutPosition()) : false;
    }

    public final String getString(int resId) {
        String text = this.rootView.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, "rootView.context.getString(resId)");
        return text;
    }
}

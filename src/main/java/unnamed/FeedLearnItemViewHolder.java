/*
 * Binds one item of a horizontal learn-dialog feed: the author's name and country flag, a media
 * view for video items, and a mask over the item. Clicks on the author or the mask go to the
 * callback from getCallback, along with the holder's current layout position. bindItem must run
 * before any click or playback event, because it stores the media hash, language and author hash
 * that the handlers and the watch-tracking overrides read. Only the item at layout position 0
 * loses its mask and can count as mostly visible, and that is when FeedWatchedManage records a
 * preview.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.FeedLearnDialogInfoData;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData;
import co.torvalix.lib.common.v2.databinding.M12ItemHorizontalDialogLearnBinding;
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.BaseMediaFeedItemViewHolder;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;

public final class FeedLearnItemViewHolder extends BaseMediaFeedItemViewHolder {
    public final M12ItemHorizontalDialogLearnBinding binding;
    public final View.OnClickListener clickListener;
    /**
     * Copied from the item in bindItem and reported to FeedWatchedManage on preview, pause and
     * stop.
     */
    public String mediaHash;
    /**
     * Sent with previews and completions; a pause sends an empty language instead.
     */
    public String mediaLang;
    /**
     * Hash of the item's author, or empty when the item has no user or the user has no hash;
     * passed to onUserClicked.
     */
    public String userHash;

    public FeedLearnItemViewHolder(M12ItemHorizontalDialogLearnBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Empty defaults mean the click and watch handlers read non-null strings even before the
        // first bind.
        this.userHash = "";
        this.mediaHash = "";
        this.mediaLang = "";
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FeedLearnItemViewHolder.handleUserClick(FeedLearnItemViewHolder.this, view);
            }
        };
        this.clickListener = onClickListener;
        // The country flag and the name share one listener, so both report the same user click.
        binding.ivUserCountry.setOnClickListener(onClickListener);
        binding.tvUserName.setOnClickListener(onClickListener);
        binding.ivMask.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FeedLearnItemViewHolder.handleMaskClick(FeedLearnItemViewHolder.this, view);
            }
        });
    }

    public static final void handleUserClick(FeedLearnItemViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "");
        FeedItemCallback callback = this$0.getCallback();
        if (callback != null) {
            // Position and userHash are read at click time, so a recycled holder reports the item
            // it was bound to last.
            callback.onUserClicked(this$0.getLayoutPosition(), this$0.userHash);
        }
    }

    public static final void handleMaskClick(FeedLearnItemViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "");
        FeedItemCallback callback = this$0.getCallback();
        if (callback != null) {
            callback.onMaskClicked(this$0.getLayoutPosition());
        }
    }

    public final void bindItem(FeedLearnDialogInfoData item, FeedItemCallback callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The holder is set again as the media view's action callback on each bind because the
        // same holder is reused for other items.
        this.binding.viewMedia.setMediaActionCallback(this);
        this.mediaHash = item.getHash();
        this.mediaLang = item.getLang();
        SimpleUserNetResponse user = item.getUser();
        String bkgColorOrEmpty = "";
        String hash;
        if (user == null || (hash = user.getHash()) == null) {
            hash = "";
        }
        this.userHash = hash;
        // Hands the callback to the base class before the media view refreshes its playing state.
        setVisibilityChecker(callback);
        this.binding.viewMedia.updatePlayingState();
        // Only a video item gets media; the author and the mask below are bound for every item.
        if (item.getMediaType() == 2) {
            LocalDialogMediaData localDialogMediaData = new LocalDialogMediaData(item.getHash(), item.getMediaType(), "");
            String bkgColor = item.getBkgColor();
            if (bkgColor != null) {
                bkgColorOrEmpty = bkgColor;
            }
            // A null background colour leaves the initial empty string in place.
            localDialogMediaData.setBkgColor(bkgColorOrEmpty);
            // In this feed the media view ignores video clicks and shows no extend or mute marker.
            localDialogMediaData.setIgnoreVideoClick(true);
            localDialogMediaData.setHideExtendFlag(true);
            localDialogMediaData.setHideMuteFlag(true);
            this.binding.viewMedia.setVideoRatio(100.0f);
            DialogMediaView viewMedia = this.binding.viewMedia;
            Intrinsics.checkNotNullExpressionValue(viewMedia, "binding.viewMedia");
            viewMedia.setMediaData(localDialogMediaData, null, false);
        }
        // No avatar view or info group is passed, so only the name and country flag are filled.
        UserInfoSpans.INSTANCE.bindUserInfo(item.getUser(), null, this.binding.tvUserName, this.binding.ivUserCountry, false, null, false, true, null);
        View groupMask = this.binding.groupMask;
        Intrinsics.checkNotNullExpressionValue(groupMask, "binding.groupMask");
        // The mask covers every item except the first one
        groupMask.setVisibility(getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isMostlyVisible(int percent) {
        // Only the first item can count as mostly visible, and each true result marks a preview
        // again, so the mark repeats on every check that passes.
        boolean visible = super.isMostlyVisible(percent) && getLayoutPosition() == 0;
        if (visible) {
            FeedWatchedManage.INSTANCE.markDialogPreview(this.mediaHash, true, this.mediaLang);
        }
        return visible;
    }

    @Override
    public void onPaused() {
        super.onPaused();
        // Clears the preview mark for this media hash; the language is sent empty here.
        FeedWatchedManage.INSTANCE.markDialogPreview(this.mediaHash, false, "");
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Marks the dialog complete for this hash and language when playback stops.
        FeedWatchedManage.INSTANCE.markDialogComplete(this.mediaHash, this.mediaLang);
    }

    @Override
    public DialogMediaView findMediaView() {
        DialogMediaView viewMedia = this.binding.viewMedia;
        Intrinsics.checkNotNullExpressionValue(viewMedia, "binding.viewMedia");
        return viewMedia;
    }
}

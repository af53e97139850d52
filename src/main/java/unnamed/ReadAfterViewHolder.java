/*
 * Binds one read-after contribution item in a feed list: bind stores the item, shows the reader
 * media paired with the dialog media, fills avatar and name, and switches the rating and done
 * views by the item's done status. One click listener dispatches by view id to the listener found
 * through the base class's visibility checker, passing hashes from the stored item with empty
 * strings for missing parts. releaseMedia falls back to the dialog media alone and shows the label
 * again, and tapping the label restores the pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.FeedbackContributeData;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData;
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterContributeData;
import co.torvalix.lib.common.v2.databinding.M12IncludeContributeDoneBinding;
import co.torvalix.lib.common.v2.databinding.M12ItemContributeReadAfterBinding;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.MediaFeedItemViewHolder;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;
import co.torvalix.lib.common.view.CircleLinearLayout;

public final class ReadAfterViewHolder extends MediaFeedItemViewHolder {
    public final M12ItemContributeReadAfterBinding binding;
    public final View.OnClickListener clickListener;
    /**
     * Null until bind runs; every reader of it guards for null and falls back to empty strings, -1
     * or false.
     */
    public ReadAfterContributeData readAfterData;

    public ReadAfterViewHolder(M12ItemContributeReadAfterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // One listener object shared by the avatar, name, label, rating, end text and done text,
        // so handleClick tells them apart by view id.
        this.clickListener = (v) -> handleClick(ReadAfterViewHolder.this, v);
        DialogMediaView viewMedia = binding.viewMedia;
        Intrinsics.checkNotNullExpressionValue(viewMedia, "binding.viewMedia");
        viewMedia.setOriginalLabel("", true);
        binding.ivUserAvatar.setOnClickListener(this.clickListener);
        binding.tvUserName.setOnClickListener(this.clickListener);
        binding.tvReadAfterLabel.setOnClickListener(this.clickListener);
        binding.tvRating.setOnClickListener(this.clickListener);
        binding.tvRatingEnd.setOnClickListener(this.clickListener);
        M12IncludeContributeDoneBinding includeDone = binding.includeDone;
        // The include root takes clicks through onDoneClick, whose body is empty; only tvDone
        // below reaches handleClick.
        includeDone.getRoot().setOnClickListener((v) -> onDoneClick(v));
        includeDone.tvDone.setText(includeDone.getRoot().getContext().getString(R.string.contribute_rate_btn_done_more));
        // setFlags replaces every flag, so anti-alias must be set again afterwards.
        includeDone.tvDone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        includeDone.tvDone.getPaint().setAntiAlias(true);
        includeDone.tvDone.setOnClickListener(this.clickListener);
    }

    /**
     * A null view or an unmatched id falls through every branch and does nothing. The listener is
     * fetched on each click, so it follows whatever checker bind last set.
     */
    public static final void handleClick(ReadAfterViewHolder this$0, View view) {
        Integer viewId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }
        if ((viewId != null && viewId.intValue() == R.id.iv_user_avatar) || (viewId != null && viewId.intValue() == R.id.tv_user_name)) {
            ContributeItemListener listener = this$0.getListener();
            if (listener != null) {
                String readerHash = "";
                ReadAfterContributeData data = this$0.readAfterData;
                if (data != null) {
                    SimpleUserNetResponse reader = data.getReader();
                    if (reader != null) {
                        String hash = reader.getHash();
                        if (!(hash == null)) {
                            readerHash = hash;
                        }
                    }
                }
                // Example: a reader with a null hash, or no item bound, sends an empty string.
                listener.onClickUser(readerHash);
            }
        } else if (viewId != null && viewId.intValue() == R.id.tv_rating) {
            ContributeItemListener listener = this$0.getListener();
            if (listener != null) {
                // Passes the item as stored, which may be null, and this row's layout position at
                // click time.
                listener.onClickRateReadAfter(this$0.readAfterData, this$0.getLayoutPosition());
            }
        } else if ((viewId != null && viewId.intValue() == R.id.tv_rating_end) || (viewId != null && viewId.intValue() == R.id.tv_done)) {
            ContributeItemListener listener = this$0.getListener();
            if (listener != null) {
                ReadAfterContributeData data = this$0.readAfterData;
                String dialogHash = "";
                // The dialog hash and the item's own hash fall back to empty strings
                // independently, so one can be empty while the other is set.
                FeedbackContributeData dialog = data != null ? data.getDialog() : null;
                if (dialog != null) {
                    String hash = dialog.getHash();
                    if (!(hash == null)) {
                        dialogHash = hash;
                    }
                }
                String readAfterHash = "";
                if (data != null) {
                    String ownHash = data.getHash();
                    if (ownHash != null) {
                        readAfterHash = ownHash;
                    }
                }
                listener.onClickReadAfter(dialogHash, readAfterHash);
            }
        } else if (viewId != null && viewId.intValue() == R.id.tv_read_after_label) {
            // Tapping the label only changes this row's media; no listener is called.
            this$0.showMediaAndHideLabel();
        }
    }

    /**
     * Pairs the reader media with dialog media built with force true, which sets the ignore-click,
     * hide-extend and hide-mute flags; releaseMedia reverses both steps.
     */
    public final void showMediaAndHideLabel() {
        DialogMediaView viewMedia = this.binding.viewMedia;
        Intrinsics.checkNotNullExpressionValue(viewMedia, "binding.viewMedia");
        viewMedia.setMediaData(createReaderMedia(), createRatingMedia(true), false);
        View tvReadAfterLabel = this.binding.tvReadAfterLabel;
        Intrinsics.checkNotNullExpressionValue(tvReadAfterLabel, "binding.tvReadAfterLabel");
        tvReadAfterLabel.setVisibility(View.GONE);
    }

    @Override
    public View getContainerView() {
        CircleLinearLayout viewMediaRoot = this.binding.viewMediaRoot;
        Intrinsics.checkNotNullExpressionValue(viewMediaRoot, "binding.viewMediaRoot");
        return viewMediaRoot;
    }

    @Override
    public DialogMediaView findMediaView() {
        DialogMediaView viewMedia = this.binding.viewMedia;
        Intrinsics.checkNotNullExpressionValue(viewMedia, "binding.viewMedia");
        return viewMedia;
    }

    @Override
    public void releaseMedia() {
        DialogMediaView viewMedia = this.binding.viewMedia;
        Intrinsics.checkNotNullExpressionValue(viewMedia, "binding.viewMedia");
        viewMedia.setMediaData(createRatingMediaDefault(this, false, 1, null), null, false);
        View tvReadAfterLabel = this.binding.tvReadAfterLabel;
        Intrinsics.checkNotNullExpressionValue(tvReadAfterLabel, "binding.tvReadAfterLabel");
        tvReadAfterLabel.setVisibility(View.VISIBLE);
    }

    public static final void onDoneClick(View view) {
    }

    @Override
    public boolean isMostlyVisible(int threshold) {
        ReadAfterContributeData readAfterContributeData = this.readAfterData;
        if (readAfterContributeData != null && !(readAfterContributeData != null ? readAfterContributeData.getLocalDoneStatus() : false)) {
            return super.isMostlyVisible(threshold);
        }
        return false;
    }

    /**
     * Builds the reader-side media from the item's own hash, a type chosen from its kind and the
     * reader's hash, then adds the reader's avatar URL and marks it as reading media.
     */
    public final LocalDialogMediaData createReaderMedia() {
        ReadAfterContributeData readAfterContributeData = this.readAfterData;
        String userHash = "";
        String hash;
        if (readAfterContributeData == null || (hash = readAfterContributeData.getHash()) == null) {
            hash = "";
        }
        ReadAfterContributeData kindData = this.readAfterData;
        // kind 10 is shown with media type 1, every other kind with 2
        int mediaType = kindData != null && kindData.getKind() == 10 ? 1 : 2;
        ReadAfterContributeData readerData = this.readAfterData;
        if (readerData != null) {
            SimpleUserNetResponse reader = readerData.getReader();
            if (reader != null) {
                String readerHash = reader.getHash();
                if (readerHash != null) {
                    userHash = readerHash;
                }
            }
        }
        LocalDialogMediaData localDialogMediaData = new LocalDialogMediaData(hash, mediaType, userHash);
        AppUrls mediaUrls = AppUrls.INSTANCE;
        ReadAfterContributeData avatarData = this.readAfterData;
        localDialogMediaData.setUserAvatarPath(mediaUrls.getUserAvatarUrl(avatarData != null ? avatarData.getReader() : null));
        localDialogMediaData.setReadingMediaFlag(true);
        return localDialogMediaData;
    }

    /**
     * Builds the dialog-side media from the dialog's hash, its media type or -1 when there is no
     * dialog, and the dialog creator's hash; force sets all three display flags to the same value.
     */
    public final LocalDialogMediaData createRatingMedia(boolean force) {
        ReadAfterContributeData readAfterContributeData = this.readAfterData;
        String userHash = "";
        FeedbackContributeData dialog;
        String hash;
        if (readAfterContributeData == null || (dialog = readAfterContributeData.getDialog()) == null || (hash = dialog.getHash()) == null) {
            hash = "";
        }
        ReadAfterContributeData typeData = this.readAfterData;
        FeedbackContributeData typeDialog;
        int mediaType;
        if (typeData != null && (typeDialog = typeData.getDialog()) != null) {
            mediaType = typeDialog.getMediaType();
        } else {
            mediaType = -1;
        }
        ReadAfterContributeData creatorData = this.readAfterData;
        if (creatorData != null) {
            FeedbackContributeData creatorDialog = creatorData.getDialog();
            if (creatorDialog != null) {
                SimpleUserNetResponse creator = creatorDialog.getCreator();
                if (creator != null) {
                    String creatorHash = creator.getHash();
                    if (creatorHash != null) {
                        userHash = creatorHash;
                    }
                }
            }
        }
        LocalDialogMediaData localDialogMediaData = new LocalDialogMediaData(hash, mediaType, userHash);
        localDialogMediaData.setIgnoreVideoClick(force);
        localDialogMediaData.setHideExtendFlag(force);
        localDialogMediaData.setHideMuteFlag(force);
        return localDialogMediaData;
    }

    /**
     * Order matters: readAfterData must be set before showMediaAndHideLabel, whose builders read
     * it, and the callback is stored through setVisibilityChecker, where getListener later looks
     * for it.
     */
    public final void bind(ReadAfterContributeData item, ContributeItemListener callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.binding.viewMedia.setMediaActionCallback(this);
        this.readAfterData = item;
        setVisibilityChecker(callback);
        M12ItemContributeReadAfterBinding binding = this.binding;
        binding.viewMedia.updatePlayingState();
        binding.viewMedia.setVideoRatio(100.0f);
        // Every bind shows the paired media and hides the label, so a recycled row that was
        // released starts paired again.
        showMediaAndHideLabel();
        UserInfoSpans userInfoSpan = UserInfoSpans.INSTANCE;
        userInfoSpan.bindAvatar(item.getReader(), binding.ivUserAvatar);
        TextView tvUserName = binding.tvUserName;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        tvUserName.setText(userInfoSpan.buildNameLine(context, item.getReader(), "", true));
        View groupRating = binding.groupRating;
        Intrinsics.checkNotNullExpressionValue(groupRating, "groupRating");
        // Done status switches three views: when done, the
        // rating group hides and the end text and done block show; otherwise the reverse.
        groupRating.setVisibility(!item.getLocalDoneStatus() ? View.VISIBLE : View.GONE);
        View tvRatingEnd = binding.tvRatingEnd;
        Intrinsics.checkNotNullExpressionValue(tvRatingEnd, "tvRatingEnd");
        tvRatingEnd.setVisibility(item.getLocalDoneStatus() ? View.VISIBLE : View.GONE);
        View root = this.binding.includeDone.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.includeDone.root");
        root.setVisibility(!item.getLocalDoneStatus() ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null when no checker is set or it is some other FeedListener, so every click branch
     * checks for null.
     */
    public final ContributeItemListener getListener() {
        FeedListener checker = super.getVisibilityChecker();
        return checker instanceof ContributeItemListener ? (ContributeItemListener) checker : null;
    }

    /**
     * Bit 1 of mask replaces force with false, and marker is ignored. Example: mask 1 with force
     * true gives false; mask 0 with force true gives true.
     */
    public static LocalDialogMediaData createRatingMediaDefault(ReadAfterViewHolder holder, boolean force, int mask, Object marker) {
        return holder.createRatingMedia((mask & 1) != 0 ? false : force);
    }
}

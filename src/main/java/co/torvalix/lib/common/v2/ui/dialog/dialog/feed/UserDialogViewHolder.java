/*
 * Shows one user's dialog feed card. bind fills the avatar, name, info group and follow button
 * from the item's user, and loads the user's dialog entries into a horizontal list through an
 * adapter helper inherited from the parent holder. bind also stores the presenter, the user hash
 * and the follow status. The shared click listener and the user and mask callbacks read these
 * later to forward profile and follow taps to the presenter. When the card is found mostly
 * visible, the user's thread preview is recorded as watched.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.FeedUserDialogInfoData;
import co.torvalix.lib.common.v2.bean.dialog.UserDialogFeedDataByDialog;
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogUserBinding;
import co.torvalix.lib.common.v2.ui.assist.dialog.FeedWatchedManage;

import java.util.ArrayList;

import unnamed.FeedAdapterHelper;
import unnamed.KeywordFeedListener;
import unnamed.UserDialogAdapterHelper;
import unnamed.UserInfoSpans;

/**
 * 사용자 대화 아이템 홀더
 */
public final class UserDialogViewHolder extends MediaHorizontalFeedItemViewHolder {

    /**
     * Final, so getRecyclerView always returns the list from the layout this holder was built
     * with.
     */
    public final M12ItemHomeDialogUserBinding binding;
    /**
     * Empty until bind runs; profile taps and visibility marking send whatever value is stored at
     * that moment.
     */
    public String userHash = "";
    /**
     * -1 until bind copies the user's followed-by-me value; it is passed unchanged to the follow
     * callback and does not decide how the button looks.
     */
    public int followedStatus = -1;
    /**
     * May be null before bind, or when bind is given null; every use copies it into a local and
     * skips the call if it is null.
     */
    public KeywordFeedListener presenter;
    /**
     * One listener serves all five views and picks its action from the tapped view's id.
     */
    public final android.view.View.OnClickListener clickListener;

    public UserDialogViewHolder(M12ItemHomeDialogUserBinding binding) {
        super(binding.getRoot());
        clickListener = view -> {
            // A null view gives a null id, which matches no branch, so the tap is ignored.
            Integer id = view != null ? Integer.valueOf(view.getId()) : null;
            boolean isNameOrAvatarClick = (id != null && id.intValue() == R.id.tv_user_name)
                    || (id != null && id.intValue() == R.id.iv_user_avatar);
            // Name, avatar and info group all open the same profile, with an empty second
            // argument.
            boolean isProfileClick = isNameOrAvatarClick || (id != null && id.intValue() == R.id.ig_user_info);
            if (isProfileClick) {
                KeywordFeedListener p = presenter;
                if (p != null) {
                    p.onClickUserAvatar(userHash, "");
                }
            } else if (id != null && id.intValue() == R.id.tv_user_follow) {
                KeywordFeedListener p = presenter;
                if (p != null) {
                    p.onClickUserFollow(userHash, followedStatus);
                }
            } else if (id != null && id.intValue() == R.id.iv_sentence_back) {
                // The back control re-runs the item change for the current play position.
                onItemChanged(getPlayPosition());
            }
        };
        this.binding = binding;
        binding.tvUserName.setOnClickListener(clickListener);
        binding.ivUserAvatar.setOnClickListener(clickListener);
        binding.igUserInfo.setOnClickListener(clickListener);
        binding.tvUserFollow.setOnClickListener(clickListener);
        binding.ivSentenceBack.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvDialogList;
    }

    @Override
    public UserDialogAdapterHelper createAdapterHelper() {
        return new UserDialogAdapterHelper(this);
    }

    @Override
    public void onUserClicked(int position, String userHash) {
        KeywordFeedListener p = presenter;
        if (p != null) {
            p.onClickUserAvatar(userHash, "");
        }
    }

    @Override
    public void onMaskClicked(int position) {
        KeywordFeedListener p = presenter;
        if (p != null) {
            p.onClickUserAvatar(userHash, "");
        }
    }

    /**
     * Presenter and user state are stored first so the visibility checker and later taps see the
     * new values; getUser must not return null, or the first read throws.
     */
    public final void bind(UserDialogFeedDataByDialog item, KeywordFeedListener presenter) {
        this.presenter = presenter;
        this.userHash = item.getUser().getHash();
        this.followedStatus = item.getUser().getFollowedByMe();
        setVisibilityChecker(this.presenter);
        updateVisibility();
        // Resets the play position to the first entry before the list is set up, so a reused
        // holder does not start from the previous user's position.
        setPlayPositionSilently(0);
        setupRecyclerView();

        UserInfoSpans.INSTANCE.bindUserInfo(item.getUser(), binding.ivUserAvatar, binding.tvUserName, null, false, binding.igUserInfo, false, true, null);
        // The button follows localSelfFollowedStatus, not the followedStatus field: true shows the
        // following label and selects the button, false shows the follow label and leaves it
        // unselected.
        if (item.getUser().localSelfFollowedStatus()) {
            binding.tvUserFollow.setText(binding.tvUserFollow.getContext().getString(R.string.mypage_btn_following));
            binding.tvUserFollow.setSelected(true);
        } else {
            binding.tvUserFollow.setText(binding.tvUserFollow.getContext().getString(R.string.mypage_btn_follow));
            binding.tvUserFollow.setSelected(false);
        }

        // If the helper is null, no entries are passed on.
        FeedAdapterHelper adapterHelper = getAdapterHelper();
        if (adapterHelper != null) {
            ArrayList<FeedUserDialogInfoData> list = item.getList();
            // A null entry list is sent as an empty list, so the helper never receives null.
            if (list == null) {
                list = new ArrayList<>();
            }
            adapterHelper.setItems(list, false);
        }

        updateItemId(0, 0L);
    }

    /**
     * Every call that finds the item mostly visible marks this user's thread preview as watched. A
     * missing presenter or page language is sent as an empty string.
     */
    @Override
    public boolean isMostlyVisible(int parentHeight) {
        boolean mostlyVisible = super.isMostlyVisible(parentHeight);
        if (mostlyVisible) {
            KeywordFeedListener p = presenter;
            String keyword = p != null ? p.getPageLang() : null;
            if (keyword == null) {
                keyword = "";
            }
            FeedWatchedManage.INSTANCE.markThreadPreview(this.userHash, true, keyword);
        }
        // Marking is only a side effect; the parent's answer is returned unchanged.
        return mostlyVisible;
    }
}

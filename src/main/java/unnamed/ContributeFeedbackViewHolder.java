/*
 * Binds a FeedbackContributeData item into a media feed list row: the media view, the creator's
 * avatar and name line, a language-specific comment hint, and a done panel. bind stores the item
 * and callback in fields that dispatchClick later reads, so clicks before bind, or with a null
 * callback, do nothing. One shared listener serves every clickable child and tells them apart by
 * view id. Items marked done show the done panel and are never reported as mostly visible.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;

import co.torvalix.lib.common.bean.DataAss;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.FeedbackContributeData;
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData;
import co.torvalix.lib.common.v2.databinding.M12IncludeContributeDoneBinding;
import co.torvalix.lib.common.v2.databinding.M12ItemContributeFeedbackBinding;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.MediaFeedItemViewHolder;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;

/**
 * 用户贡献反馈的列表项
 */
public final class ContributeFeedbackViewHolder extends MediaFeedItemViewHolder {

    public final M12ItemContributeFeedbackBinding binding;
    public final View.OnClickListener clickListener;

    public ContributeFeedbackCallback callback;
    public FeedbackContributeData feedback;

    public ContributeFeedbackViewHolder(M12ItemContributeFeedbackBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // One listener for avatar, name line, input hint and done text; dispatchClick picks the
        // action from the clicked view's id.
        clickListener = v -> dispatchClick(this, v);
        binding.ivUserAvatar.setOnClickListener(clickListener);
        binding.tvUserTip.setOnClickListener(clickListener);
        binding.tvCommentInputTip.setOnClickListener(clickListener);

        M12IncludeContributeDoneBinding includeDone = binding.includeDone;
        // The no-op listener makes the done panel clickable, so taps on its background are
        // consumed without any action.
        includeDone.getRoot().setOnClickListener(v -> ignoreClick(v));
        includeDone.tvDone.setText(includeDone.getRoot().getContext()
                .getString(R.string.contribute_rate_btn_done_more));
        includeDone.tvDone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        includeDone.tvDone.getPaint().setAntiAlias(true);//抗锯齿
        includeDone.tvDone.setOnClickListener(clickListener);
    }

    @Override
    public boolean isMostlyVisible(int visibleHeight) {
        // Returns false when no item is bound or the item is done; only otherwise does the base
        // visibility check decide.
        return feedback == null || feedback.getLocalDoneStatus() ? false : super.isMostlyVisible(visibleHeight);
    }

    public final void bind(FeedbackContributeData item, ContributeFeedbackCallback callback) {
        binding.viewMedia.setMediaActionCallback(this);

        this.callback = callback;
        this.feedback = item;
        setVisibilityChecker(callback);

        // [start] 单个视频组件绑定
        binding.viewMedia.updatePlayingState();
        String mediaHash = item.getHash();
        int mediaType = item.getMediaType();
        SimpleUserNetResponse creator = item.getCreator();
        String creatorHash = creator == null ? null : creator.getHash();
        // A null media or creator hash becomes an empty string, so LocalDialogMediaData always
        // receives non-null hashes.
        LocalDialogMediaData mediaData = new LocalDialogMediaData(
                mediaHash == null ? "" : mediaHash,
                mediaType,
                creatorHash == null ? "" : creatorHash
        );
        mediaData.setIgnoreVideoClick(true);
        binding.viewMedia.updatePlayingState();
        binding.viewMedia.setVideoRatio(100f);
        // No small media and no cache: the declared defaults of the two arguments after mediaData.
        binding.viewMedia.setMediaData(mediaData, null, false); //写入组件
        // [ end ] 单个视频组件绑定

        //当前语言的名称
        String callbackLang = callback == null ? null : callback.getNativeLang();
        // With no callback or no native language, an empty code is passed to getStringLangName.
        String langCode = callbackLang == null ? "" : callbackLang;
        String langName = DataAss.INSTANCE.getStringLangName(binding.getRoot().getContext(), langCode);

        UserInfoSpans instance = UserInfoSpans.INSTANCE;
        instance.bindAvatar(item.getCreator(), binding.ivUserAvatar);

        String commonName = binding.getRoot().getContext().getString(R.string.contribute_comments_name);
        // The name resource is a format string whose single placeholder receives the language
        // name; the input hint below is built the same way.
        commonName = String.format(commonName, langName);
        binding.tvUserTip.setText(instance.buildNameLine(binding.getRoot().getContext(),
                item.getCreator(), commonName, true));

        String inputTip = binding.getRoot().getContext().getString(R.string.contribute_comments_placeholder);
        inputTip = String.format(inputTip, langName);
        binding.tvCommentInputTip.setText(inputTip);

        // Done items show the panel and others hide it with GONE, so a recycled row never keeps a
        // stale panel.
        binding.includeDone.getRoot().setVisibility(item.getLocalDoneStatus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getContainerView() {
        return binding.viewMediaRoot;
    }

    @Override
    public DialogMediaView findMediaView() {
        return binding.viewMedia;
    }

    public static final void dispatchClick(ContributeFeedbackViewHolder host, View v) {
        // 点击用户头像或用户名
        if (v != null && ((v.getId() == R.id.iv_user_avatar) || (v.getId() == R.id.tv_user_tip))) {
            if (host.callback != null) {
                SimpleUserNetResponse creator = host.feedback == null ? null : host.feedback.getCreator();
                // A missing feedback, creator or hash sends an empty string instead of null.
                String userHash = creator == null || creator.getHash() == null
                        ? "" : creator.getHash();
                host.callback.onClickUser(userHash);
            }

            // 参与评论
        } else if (v != null && (v.getId() == R.id.tv_comment_input_tip)) {
            if (host.callback != null) {
                // feedback may still be null here; the adapter position is read at click time.
                host.callback.onClickDialogCommentInput(host.feedback, host.getLayoutPosition());
            }

            // 完成
        } else if (v != null && (v.getId() == R.id.tv_done)) {
            if (host.callback != null) {
                String shareHash = host.feedback == null || host.feedback.getHash() == null
                        ? "" : host.feedback.getHash();
                host.callback.onOpenDialogDetail(shareHash);
            }
        }
    }

    /**
     * Empty body; referenced only as the done panel's listener.
     */
    public static final void ignoreClick(View view) {
    }

}

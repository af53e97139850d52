/*
 * Shows one read-after and takes replies to it. verifyExtras stores the skip data. setupViews
 * wires the top buttons and puts the reply list and the comment input into their containers.
 * initialized hooks up both view models and only then asks DialogReadsRatingViewModel to load the
 * read-after. The loaded comment comes back through getCurrentCommentLiveData into bindReadAfter,
 * and text from CommentInputViewModel.input is sent as a reply to readAfterHash. mSkipData is
 * lateinit and set only in verifyExtras, so every later use, click handlers included, needs that
 * method to have run first; reading it earlier throws UninitializedPropertyAccessException.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.read

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRatingSkipData
import co.torvalix.lib.common.v2.databinding.M12ActivityReadAfterRatingBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CommentInputFragment
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRatingViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppUrls
import unnamed.PatronView
import unnamed.ShareHelper
import unnamed.UserInfoSpans

/**
 * One read-after (a user's recording of a dialog) to rate and answer: its media, its reader and
 * the rating it got, the replies under it (ReadAfterRatingCommentFragment) and the comment input.
 * Opened with a ReadAfterRatingSkipData under "ENTER_DATA".
 */
@AndroidEntryPoint
class ReadAfterRatingActivity : Hilt_ReadAfterRatingActivity<M12ActivityReadAfterRatingBinding>(), PatronView {

    /**
     * Both view models are scoped to this activity: the rating one holds the loaded read-after,
     * and the input one holds the reply being written.
     */
    private val readsRatingViewModel: DialogReadsRatingViewModel by viewModels()
    private val commentInputViewModel: CommentInputViewModel by viewModels()

    private lateinit var mSkipData: ReadAfterRatingSkipData

    override fun verifyExtras(): Boolean {
        // Only an exact ReadAfterRatingSkipData that names its read-after opens the page.
        val data = intent?.extras?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == ReadAfterRatingSkipData::class.java } as? ReadAfterRatingSkipData
            ?: return false
        // Stored before the hash check, so mSkipData is set even when an empty readAfterHash makes
        // this return false.
        mSkipData = data
        return !TextUtils.isEmpty(data.readAfterHash)
    }

    override fun getViewBinding(): M12ActivityReadAfterRatingBinding =
        M12ActivityReadAfterRatingBinding.inflate(layoutInflater)

    override fun setupViews() {
        mBinding.ivRatingTopClose.setOnClickListener { finish() }
        // The read-after is shared as its dialog's link.
        mBinding.ivRatingTopShare.setOnClickListener {
            ShareHelper.shareText(this, AppUrls.getDownloadUrl(mSkipData.dialogHash))
        }
        mBinding.tvTopicTitle.text = mSkipData.topicText
        mBinding.tvTopicTitle.visibility = if (TextUtils.isEmpty(mSkipData.topicText)) View.GONE else View.VISIBLE
        mBinding.includeCommentInput.root.setOnClickListener { startCommentInput() }

        // The reply list gets the skip data before the transaction runs. commitAllowingStateLoss
        // does not throw when state is already saved, but the transaction can then be lost on
        // restore.
        val commentFragment = ReadAfterRatingCommentFragment()
        commentFragment.setSkipData(mSkipData)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_reads_reply, commentFragment)
            .replace(R.id.view_comment_input, CommentInputFragment())
            .commitAllowingStateLoss()
    }

    override fun initialized() {
        // A null comment leaves the last bound read-after on screen.
        readsRatingViewModel.getCurrentCommentLiveData().observe(this) { comment ->
            if (comment != null) bindReadAfter(comment)
        }
        commentInputViewModel.action.observe(this) {
            // hideFlag hides the whole input container, not just the text field.
            mBinding.viewCommentInput.visibility = if (it.hideFlag) View.GONE else View.VISIBLE
        }
        // A null input means nothing to send.
        commentInputViewModel.input.observe(this) {
            if (it != null) readsRatingViewModel.submitReadAfterComment(mSkipData.readAfterHash, it)
        }
        // Loading starts after the observers are in place; the result reaches bindReadAfter
        // through the current-comment observer.
        readsRatingViewModel.initTargetData(mSkipData)
    }

    /** The read-after's media (kind 10 is audio, anything else video), its reader and its rating. */
    private fun bindReadAfter(comment: CommentNetData) {
        // The local creator wins over the server user; with neither, the media gets an empty user
        // hash.
        val reader = comment.localCreate ?: comment.user
        // For example, kind 10 gives media type 1, and kind 2 or any other kind gives 2.
        val media = LocalDialogMediaData(comment.hash, if (comment.kind == 10) 1 else 2, reader?.hash ?: "")
        media.userAvatarPath = AppUrls.getUserAvatarUrl(reader)
        media.readingMediaFlag = true
        mBinding.viewMedia.setMediaData(media)
        UserInfoSpans.bindUserInfo(reader, mBinding.ivRatingUserAvatar, countryView = mBinding.ivRatingUserCountry)
        // A non-empty reaction shows the score and hides tvRatingNul; a null or empty one does the
        // reverse.
        val rated = !TextUtils.isEmpty(comment.reaction)
        mBinding.tvRatingScore.text = comment.reaction ?: ""
        mBinding.tvRatingScore.visibility = if (rated) View.VISIBLE else View.GONE
        mBinding.tvRatingNul.visibility = if (rated) View.GONE else View.VISIBLE
    }

    /** Opens the input for a reply to the read-after. */
    private fun startCommentInput() {
        // The input first gets the current read-after, which is null if it has not loaded yet, and
        // is then opened for the dialog's hash, language and sentence.
        commentInputViewModel.updateComment(readsRatingViewModel.getCurrentCommentLiveData().value)
        commentInputViewModel.startInput(mSkipData.dialogHash, mSkipData.dialogLang, mSkipData.dialogSentence)
    }

    /**
     * Binds the loaded user to the top avatar and info view, not to the reader's rating views; str
     * is not used.
     */
    override fun onUserInfoLoaded(userInfoNetResponse: UserInfoNetResponse?, str: String) {
        UserInfoSpans.bindUserInfo(userInfoNetResponse, mBinding.ivUserAvatar, infoView = mBinding.igUserInfo)
    }

    override fun showEmpty() {
    }

    /**
     * A quoted word goes into the reply being written.
     */
    override fun showQuoteWord(localQuoteWordData: LocalQuoteWordData) {
        commentInputViewModel.setQuote(localQuoteWordData)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the page leaves the foreground.
        mBinding.viewMedia.setPlaying(false)
    }

    override fun onDestroy() {
        // The media view is released before the superclass tears the activity down.
        mBinding.viewMedia.destroyView()
        super.onDestroy()
    }
}

/*
 * Shows one kind of contribution task, chosen by the type in the launch extras. verifyExtras
 * stores the extras in the lateinit skipData, which setupViews, initialized and onTopicResponse
 * all read, so it must have succeeded before any of them runs. setupViews sets the title and hosts
 * the list fragment, initialized starts the feed view model and wires the comment box to it, and
 * onTopicResponse moves on to dialog creation with the chosen topic.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ContributeTaskSkipData
import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse
import co.torvalix.lib.common.v2.databinding.M12ActivityContributeTaskBinding
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogSkipCache
import unnamed.TopicResponseCallback

/**
 * 贡献任务列表页面：按类型展示任务（0 话题 1 翻译 2 跟读评分 3 反馈），列表由 ContributeTaskFragment 展示
 */
@AndroidEntryPoint
class ContributeTaskActivity : Hilt_ContributeTaskActivity<M12ActivityContributeTaskBinding>(),
    TopicResponseCallback {
    private lateinit var skipData: ContributeTaskSkipData
    private val contributeViewModel by viewModels<ContributeFeedViewModel>()
    private val commentInputViewModel by viewModels<CommentInputViewModel>()

    /**
     * Returns false when the key is missing or the value is of another class. A type outside 0..3,
     * such as 4, is still stored but returns false.
     */
    override fun verifyExtras(): Boolean {
        // 只接受类型完全一致的数据
        val data = intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }?.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == ContributeTaskSkipData::class.java } as? ContributeTaskSkipData
            ?: return false
        skipData = data
        return data.type in 0..3
    }

    override fun getViewBinding() = M12ActivityContributeTaskBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Indexed by skipData.type, so the order must match the type codes 0 to 3; type 2, for
        // instance, shows contribute_rate_title.
        val titles = intArrayOf(
            R.string.contribute_create_title,
            R.string.contribute_label_translate,
            R.string.contribute_rate_title,
            R.string.contribute_comments_title,
        )
        mBinding.includeTaskTop.tvTopTitle.text = getString(titles[skipData.type])
        mBinding.includeTaskTop.ivTopBack.setOnClickListener { finish() }
        // Adds the fragment only when the container holds none, so a fragment restored after
        // recreation is not doubled.
        if (supportFragmentManager.findFragmentById(R.id.view_page) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.view_page, ContributeTaskFragment())
                .commit()
        }
    }

    override fun initialized() {
        // The list fragment loads through this view model, which needs the task type first.
        contributeViewModel.start(skipData.type, skipData.nextTrail)
        // The comment box of a feedback card: shown while it is in use, its comment sent through the task list's view model.
        commentInputViewModel.action.observe(this) { mBinding.viewCommentInput.isVisible = !it.hideFlag }
        // Null inputs are skipped; each non-null input is submitted through the feed view model.
        commentInputViewModel.input.observe(this) { if (it != null) contributeViewModel.submitComment(it) }
    }

    /** 选中话题后，带着该话题去录制对话 */
    override fun onTopicResponse(topicNetResponse: TopicNetResponse) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the feed view
        // model's nativeLang.
        val lang = if (TextUtils.isEmpty(skipData.targetLang)) contributeViewModel.nativeLang else skipData.targetLang
        // The topic is cached with the language before the create-dialog route starts.
        DialogSkipCache.saveTopicCreate(lang, topicNetResponse)
        startRouterActivity(RouteIntents.createDialogIntent())
    }
}

/*
 * Shows the dialogs of one topic in a list with pull-to-refresh and load-more, opened through the
 * router path on the class. verifyExtras reads the TopicDetailSkipData extra into mSkipData.
 * setupViews then hands its topic hash and lang to TopicDialogViewModel and wires the adapter and
 * LoadMoreController. initialized observes the view model's items and starts the first load. The
 * TextInputControl callbacks let the adapter open dialog detail, user info or the create-dialog
 * screen.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TopicDetailSkipData
import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse
import co.torvalix.lib.common.v2.databinding.M12ActivityTopicDetailBinding
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.TopicDialogViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogSkipCache
import unnamed.LoadMoreController
import unnamed.TextInputControl
import unnamed.TopicDialogAdapter
import unnamed.UiUtils

@AndroidEntryPoint
@Route(path = "/v2_dialog/topic/a")
class TopicDialogListActivity : Hilt_TopicDialogListActivity<M12ActivityTopicDetailBinding>(), TextInputControl {
    private val viewModel: TopicDialogViewModel by viewModels()
    /**
     * Lateinit: setupViews and clear read it, so verifyExtras must have set it first or access
     * throws.
     */
    private lateinit var mSkipData: TopicDetailSkipData
    private lateinit var mAdapterHolder: TopicDialogAdapter
    private val listHelper = LoadMoreController()
    private var dataEmpty = true

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this@TopicDialogListActivity, R.color.color_white, false)

        viewModel.setTopicParams(mSkipData.topicHash, mSkipData.lang)
        // This flag is passed to the adapter, makes clear do nothing when true, and is reported
        // negated by isEmpty.
        dataEmpty = viewModel.needsLangUpdate()
        mAdapterHolder = TopicDialogAdapter(dataEmpty, this)
        mAdapterHolder.attachRecyclerView(mBinding.rvList)
        // Refresh passes true and load-more passes false to the same loader.
        listHelper.addRefreshListener(mBinding.srListView) { viewModel.updateOrLoadData(true) }
        listHelper.addLoadMoreListener(mBinding.rvList, 2) { viewModel.updateOrLoadData(false) }
    }

    override fun verifyExtras(): Boolean {
        // Gives false when the extra is missing, its class is not exactly TopicDetailSkipData
        // (subclasses fail the javaClass check), or topicHash is empty. The inner return exits the
        // function, and mSkipData is set even when the hash is empty.
        return intent?.extras?.takeIf { it.containsKey("ENTER_DATA") }?.getSerializable("ENTER_DATA")?.takeIf { TopicDetailSkipData::class.java == it.javaClass }
            ?.let { (it as TopicDetailSkipData) }?.let {
                mSkipData = it
                return !TextUtils.isEmpty(it.topicHash)
            } ?: false
    }

    override fun initialized() {
        viewModel.items.observe(this@TopicDialogListActivity) { items ->
            mBinding.srListView.isRefreshing = false
            listHelper.reset()
            // Assumes topic already holds a value whenever items emits; a null topic throws here.
            viewModel.topic.value!!.also { mAdapterHolder.setData(it, items) }
        }
        viewModel.updateOrLoadData(true)
    }

    override fun isEmpty() = !dataEmpty

    override fun setPlaceholder(dialogHash: String) {
        startRouterActivity(RouteIntents.dialogDetailIntent(dialogHash))
    }

    /**
     * Caches the current topic's hash, title and emoji under lang, then opens the create-dialog
     * screen. Nothing happens if the flag is set or topic has no value yet.
     */
    override fun clear() {
        if (dataEmpty) return
        viewModel.topic.value?.also { value ->
            TopicNetResponse(mSkipData.topicHash, value.title).also {
                it.emoji = value.emoji
            }.also { DialogSkipCache.saveTopicCreate(mSkipData.lang, it) }.also { dialogLauncher.launch(RouteIntents.createDialogIntent()) }
        }

    }

    /**
     * On RESULT_OK, a missing or non-String ENTER_DATA extra is passed on as an empty string.
     */
    private val dialogLauncher = registerRouterForActivityResult(ActivityResultCallback<ActivityResult> {
        if (it.resultCode == RESULT_OK) {
            val text = it.data?.extras?.takeIf { extras -> extras.containsKey("ENTER_DATA") }?.getSerializable("ENTER_DATA")
                ?.takeIf { value -> String::class.java == value.javaClass }?.let { value -> value as String }
            viewModel.addSuperSimpleDialog(text ?: "")
        }
    })

    override fun appendText(userHash: String) = PageUtils.openFinalInfo(userHash)

    override fun getViewBinding() = M12ActivityTopicDetailBinding.inflate(layoutInflater)
}

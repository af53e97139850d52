/*
 * Backs a paged call history list for one captain, filtered by language and call type, and
 * supports deleting entries. initialize must run before captainCallListPager is first collected,
 * because the factory reads the lateinit hash and language. After a delete succeeds, refresh
 * invalidates the current source. The Pager then builds a new source that reads the field values
 * at that moment.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.paging3.CaptainCallHistoryPagingSource
import co.torvalix.lib.common.v2.ui.activity.CaptainCallHistoryActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.CaptainCallRepository
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper

/**
 * 约会列表 viewModel
 *
 * @property mRepository CaptainCallRepository 仓库类
 */
class CaptainCallHistoryViewModel(private val mRepository: CaptainCallRepository) : BaseNetViewModel() {

    /* 船长用户Hash */
    lateinit var mCaptainHash: String

    /* 语言环境 */
    lateinit var mCaptainCallLang: String

    /**
     * 约会列表
     */
    val captainCallListPager: Flow<PagingData<CaptainCallDataNetResponse>> by lazy {
        // The factory runs on first collection and again after each invalidate. Each run reads
        // mCaptainHash, mCaptainCallLang and callType anew and stores the source in
        // captainCallPagingSource.
        Pager(PagingConfig(pageSize = 20)) {
            CaptainCallHistoryPagingSource(mCaptainHash, mCaptainCallLang, mRepository,callType).apply { captainCallPagingSource = this }
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Stays uninitialized until the Pager factory first runs.
     */
    lateinit var captainCallPagingSource: CaptainCallHistoryPagingSource


    /**
     * 删除约会
     */
    fun delete(activity: CaptainCallHistoryActivity, hash: String) {
        // Nothing is deleted unless the user confirms in the dialog.
        ConfirmDialogHelper.showConfirmDialog(
            activity, R.drawable.l10_icon_warn_06, activity.getString(R.string.ui_popup_delete),
            callback = object : ConfirmCallback {
                override fun onAffirm() {
                    // refresh runs only in successBlock, so the list reloads only after the server
                    // delete succeeds.
                    launchNetRequest(
                        requestBlock = { mRepository.deleteCall(hash) },
                        successBlock = { refresh() }
                    )
                }
            })
    }

    /**
     * 约会类型 重要 区分是否选择
     */
    var callType : Int = 0
        /**
         * Only initialize can change it, so the value stays fixed between initialize calls.
         */
        private set

    /**
     *
     * 初始化
     *
     * @param captainHash String 船长用户Hash
     * @param lang String 船长用户所在国家语言环境 用于展示相应语言生成的约会
     */
    fun initialize( captainHash: String, lang: String, callType : Int) {
        // Calling initialize again does not reload the list. A new source picks up these values
        // only after refresh.
        mCaptainHash = captainHash
        mCaptainCallLang = lang
        this.callType = callType
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        // Before the first collection no source exists yet, so this does nothing.
        if (this::captainCallPagingSource.isInitialized) captainCallPagingSource.invalidate()
    }
}

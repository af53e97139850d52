/*
 * Shows the contribution task list in a RecyclerView fed by contributeViewModel. initialized
 * starts the first-load animation, observes localContributes for the view lifecycle and asks for
 * the first page. Each delivered list stops the animation and the refresh spinner, resets the
 * load-more controller and replaces the adapter items. setupViews wires pull-to-refresh to
 * loadList(true) and reaching the end of the list to loadList(false), so both paths end in the
 * same observer. mAdapterHolder is lateinit and assigned only in setupViews, so setupViews must
 * run before any list is delivered.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import unnamed.DialogSkipCache
import unnamed.LoadMoreController
import unnamed.PickerContract
import unnamed.TopicResponseCallback

/**
 * 留言任务列表页面，支持下拉刷新与加载更多
 */
class ContributeTaskFragment : BaseContributeListFragment(),PickerContract {
    private lateinit var mAdapterHolder: ContributeTaskListAdapterHolder
    /**
     * Set to true on every scroll state change and back to false only when the list settles to
     * idle.
     */
    private var scrolling = false
    private var refreshHelper = LoadMoreController()
    /**
     * Looked up on each access: the parent fragment if it implements the callback, otherwise the
     * activity. requireActivity throws when the fragment is detached, and a null result means
     * responses are dropped.
     */
    private val hostListener: TopicResponseCallback?
        get() = parentFragment as? TopicResponseCallback  ?: requireActivity() as? TopicResponseCallback

    override fun initialized() {
        updateFirstLoadingAnim(true)
        super.initialized()
        contributeViewModel.localContributes
            .observe(viewLifecycleOwner, FunctionObserver { list ->
                onContributeListLoaded(list)
            })
        // The first page: the host has started the view model with its task type.
        loadList(true)
    }

    fun onContributeListLoaded(list: ArrayList<LocalContributeItemData>) {
        updateFirstLoadingAnim(false)
        mBinding.srListView.isRefreshing = false
        refreshHelper.reset()
        mAdapterHolder.setItems(list)
    }

    /**
     * The task list keeps its cards: swapping a translation card for another is the live feed's.
     */
    override fun canRefresh(): Boolean {
        return false
    }

    override fun canScroll(): Boolean {
        return true
    }

    /**
     * A negative clicked position means no single item is targeted, so every row is redrawn.
     */
    override fun refreshList() {
        when {
            clickedPosition >= 0 -> {
                mAdapterHolder.adapter.notifyItemChanged(clickedPosition)
            }

            else -> {
                mAdapterHolder.notifyDataChanged()
            }
        }

    }

    override fun setupViews(view: View) {
        val onItemTouchListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = true
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrolling = false
                        // 以下信息在静止时判断才有意义
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        // At the very top, or with one visible row or none, the button is left as
                        // it was.
                        if (firstVisibleItemPosition == 0) return
                        if ((lastVisibleItemPosition - firstVisibleItemPosition) <= 0) return
                        // The button shows once the first visible index is at least the number of
                        // rows in view. For example, first 6 and last 10 gives 6 >= 4, so it is
                        // shown; first 2 and last 8 gives 2 < 6, so it is hidden.
                        val isTopShow: Boolean = (firstVisibleItemPosition >= (lastVisibleItemPosition
                                - firstVisibleItemPosition))
                        mBinding.ivToTop.visibility = if (isTopShow) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        mAdapterHolder = ContributeTaskListAdapterHolder( this)
        mBinding.run {
            viewListRoot.setBackgroundResource(R.color.L10Color05)
            mAdapterHolder.attachRecyclerView(rvList)
            attachRecyclerView(rvList)
            srListView.let { refreshHelper.addRefreshListener(it) { loadList(true) } }
            refreshHelper.addLoadMoreListener(rvList, 0) { loadList(false) }
            rvList.addOnScrollListener(onItemTouchListener)
            ivToTop.setOnClickListener { v: View? ->
                rvList.smoothScrollToPosition(0)
                ivToTop.visibility = View.GONE
            }
        }
    }

    fun loadList(isRefresh: Boolean) {
        contributeViewModel.updateOrLoadTaskData(isRefresh)
    }

    override fun onTopicResponse(response: TopicNetResponse) {
        hostListener?.onTopicResponse(response)
    }

    override fun onTopicFailed() {
        // Clears the create skip cache before launching the create dialog screen.
        DialogSkipCache.clearCreate()
        startRouterActivity(RouteIntents.createDialogIntent())
    }
}

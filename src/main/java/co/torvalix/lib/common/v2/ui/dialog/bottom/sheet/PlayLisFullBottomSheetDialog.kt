/*
 * Shows a full-screen playlist dialog anchored to the bottom of the window, filled from a
 * PlayListViewModel. onCreateDialog inflates the layout and calls initView, which wires the views,
 * registers activity-owned observers and starts loading. The observers push the list, title and
 * count into the adapter and text views. Pulling to refresh asks for the previous page, and
 * reaching the bottom of the list asks for the next one.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.view.TorvalixTextView
import co.torvalix.lib.common.v2.viewmodel.user.PlayListViewModel
import unnamed.DialogCardAdapter
import unnamed.HiltDialogFragment
import unnamed.ToastUtils

/**
 * hash is passed to the view model's initialize; selectedHash also decides which card is flagged
 * as current.
 */
class PlayLisFullBottomSheetDialog(
    private val hash: String,
    val selectedHash: String?
) : HiltDialogFragment() {

    lateinit var mSrl: SwipeRefreshLayout
    lateinit var mTvTitle: TorvalixTextView
    lateinit var mTvPlayListCount: TorvalixTextView
    lateinit var mIvClose: ImageView
    lateinit var mRv: RecyclerView

    lateinit var mAdapter: DialogCardAdapter
    val viewModel: PlayListViewModel by viewModels()

    private val tag = "PlayListBottomSheetDial"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_paly_list_full_layout, null)
        dialog.setContentView(view)
        // Created before initView, which attaches this adapter to the RecyclerView.
        this.mAdapter = DialogCardAdapter(isDialog = false)
        initView(view)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers are registered with the activity as owner, so they outlive this fragment.
        // These calls drop every activity-owned observer on list, title and count; without them,
        // callbacks would keep reaching views of a destroyed dialog and pile up each time the
        // dialog is shown again.
        viewModel.list.removeObservers(requireActivity())
        viewModel.title.removeObservers(requireActivity())
        viewModel.count.removeObservers(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                // Runs on every start, so gravity, full-screen size and animation are reapplied
                // whenever the dialog becomes visible again.
                window.attributes.gravity = Gravity.BOTTOM
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                window.setWindowAnimations(R.style.centerDialogAnimation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun initView(view: View) {
        // The !! makes a missing id in the inflated layout fail here, before any listener or
        // observer is set up.
        mRv = view.findViewById(R.id.dplfl_recycler_view)!!
        mSrl = view.findViewById(R.id.dplfl_swipe_refresh_layout)!!
        mTvTitle = view.findViewById(R.id.dplfl_tv_title)!!
        mTvPlayListCount = view.findViewById(R.id.dplfl_tv_paly_list_count)!!
        mIvClose = view.findViewById(R.id.dplfl_iv_close)!!
        mAdapter.attachRecyclerView(mRv)
        mIvClose.setOnClickListener {
            this.dismiss()
        }
        viewModel.list.observe(requireActivity()) {
            // Mark the card matching the selected hash as the current one
            it.forEach { card ->
                card.isCurrent = selectedHash == card.hash
            }
            // Every card's flag is rewritten on each emission: with three cards whose second hash
            // equals selectedHash, only that card is true and the other two are reset to false.
            mAdapter.setItems(it)
        }
        viewModel.title.observe(requireActivity()) {
            mTvTitle.text = it
        }
        viewModel.count.observe(requireActivity()) {
            // Shows the ui_playlist label followed by the count in parentheses, e.g. the label
            // then "(12)" for a count of 12.
            mTvPlayListCount.text =
                "${requireActivity().resources.getString(R.string.ui_playlist)}(${it})"
        }
        // The completion callback is empty, so results reach the screen only through the observers
        // registered above.
        viewModel.initialize(hash, selectedHash) {

        }
        mSrl.setOnRefreshListener {
            // Pull-to-refresh requests the previous page rather than reloading. The spinner is
            // always cleared, and a true result shows the load_end toast.
            viewModel.loadPrevPage {
                mSrl.isRefreshing = false
                if (it) ToastUtils.show(R.string.load_end)
            }
        }
        mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadNextPage {
                        // Clears the spinner in case a pull-to-refresh was showing it while this
                        // page loaded.
                        mSrl.isRefreshing = false
                        if (it) ToastUtils.show(R.string.load_end)
                    }
                }
            }
        })
    }
}

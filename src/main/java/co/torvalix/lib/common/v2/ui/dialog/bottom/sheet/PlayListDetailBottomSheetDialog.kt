/*
 * Shows a full-screen bottom sheet that lists a playlist's cards from PlayListViewModel.
 * onCreateDialog inflates the layout and builds the adapter, then bindViews wires the views and
 * observers and starts loading with initialize. The list observer flags the card whose hash equals
 * currentHash before handing the items to the adapter. Pull-to-refresh loads the previous page,
 * and reaching the bottom loads the next one. The observers are tied to the activity, so
 * onDestroyView removes them.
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
import unnamed.BaseBottomSheetDialogFragment
import unnamed.DialogCardAdapter
import unnamed.ChunkedLogger
import unnamed.ToastUtils

class PlayListDetailBottomSheetDialog(private val hash: String, val currentHash: String?, ) : BaseBottomSheetDialogFragment() {

	lateinit var mSrl: SwipeRefreshLayout
	lateinit var mTvTitle: TorvalixTextView
	lateinit var mIvClose: ImageView
	lateinit var viewTop: View
	lateinit var mRv: RecyclerView
	lateinit var mAdapter: DialogCardAdapter

	/**
	 * Scoped to this fragment by viewModels(), while its LiveData is observed with the activity as
	 * owner.
	 */
	val viewModelDelegate by viewModels<PlayListViewModel>()
	private val logTag: String = "PlayListBottomSheetDial";

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Set in onCreate so the style is already in place when onCreateDialog builds the dialog.
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTransparent);
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		val view = LayoutInflater.from(context).inflate(R.layout.dialog_paly_list_detail_layout, null)
		dialog.setContentView(view)
		// Must exist before bindViews, which attaches it to the RecyclerView and whose list
		// observer calls setItems on it.
		mAdapter = DialogCardAdapter(isDialog = true);
		bindViews(view);
		return dialog
	}


	override fun onDestroyView() {
		super.onDestroyView()
		// Without this, the activity-owned observers would keep updating this dialog's views after
		// it is gone.
		viewModelDelegate.list.removeObservers(requireActivity())
		viewModelDelegate.dialogTitle.removeObservers(requireActivity())
	}


	override fun onStart() {
		super.onStart()
		val dialog: Dialog? = dialog
		if (dialog != null) {
			val bottomSheet = dialog.window
			bottomSheet?.let {
				it.attributes.gravity = Gravity.BOTTOM
				// MATCH_PARENT in both directions makes the window fill the screen, with gravity
				// anchoring it to the bottom.
				it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
				it.setWindowAnimations(R.style.centerDialogAnimation)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		ChunkedLogger.error(logTag, "onViewCreated ")

	}

	fun bindViews(view: View) {
		this.mRv = view.findViewById(R.id.bsdl_recycler_view)!!
		this.mSrl = view.findViewById(R.id.bsdl_swipe_refresh_layout)!!
		this.mTvTitle = view.findViewById(R.id.bsdl_tv_title)!!
		this.mIvClose = view.findViewById(R.id.bsdl_iv_close)!!
		this.viewTop = view.findViewById(R.id.view_dpldl_top)!!
		this.mAdapter.attachRecyclerView(this.mRv)
		this.mIvClose.setOnClickListener {
			dismiss()
		}

		this.viewTop.setOnClickListener {
			dismiss()
		}

		// Mark the card matching the current hash before handing the list to the adapter
		viewModelDelegate.list.observe(requireActivity()) { itemList ->
			itemList.forEach { vo ->
				vo.isCurrent = this.currentHash == vo.hash
			}
			mAdapter.setItems(itemList);
		}

		viewModelDelegate.dialogTitle.observe(requireActivity()) {
			mTvTitle.text = it
		}

		// Both hashes go to the view model, and the completion callback is left empty.
		viewModelDelegate.initialize(hash, currentHash) {
		}

		mSrl.setOnRefreshListener {
			viewModelDelegate.loadPrevPage {
				mSrl.isRefreshing = false
				// When the callback reports true, the load_end message is shown after the spinner
				// stops.
				if (it) ToastUtils.show(R.string.load_end)
			}
		}

		mRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// Reached the bottom: load the next page
				if (!recyclerView.canScrollVertically(1)) {
					viewModelDelegate.loadNextPage {
						mSrl.isRefreshing = false
						if (it) ToastUtils.show(R.string.load_end)
					}
				}
			}
		})

	}

}

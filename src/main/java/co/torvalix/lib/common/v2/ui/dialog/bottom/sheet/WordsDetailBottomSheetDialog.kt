/*
 * Shows a word's dictionary details in a bottom sheet whose body is a Compose view driven by a
 * WordsViewModel. When the dialog is created, the view model receives the constructor arguments
 * and a dictionary request for the hash. Once shown, the sheet gets a white background with
 * rounded top corners and opens either expanded or collapsed to a third of the screen height. A
 * touch-down above the sheet is passed as a position to the listener set through
 * setOnOutsideClickListener and dismisses the dialog. The view model's player is released when the
 * view is destroyed.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words.WordDetailCompose
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import unnamed.BaseBottomSheetDialogFragment
import unnamed.RangeListener

/**
 * The constructor arguments are kept for the fragment's lifetime; all but expanded are only passed
 * to the view model in onCreateDialog, and expanded chooses the sheet state when it is shown.
 */
class WordsDetailBottomSheetDialog constructor(
    private val mDictHash: String,
    private val wordText: String?,
    private val expanded: Boolean,
    private val userInfo: UserInfoNetResponse?,
    private val onOriginClick: () -> Unit = {},
) : BaseBottomSheetDialogFragment() {

    // Set from outside after construction and nullable, so with no listener a touch above the
    // sheet only dismisses the dialog.
    private var outsideClickListener: RangeListener? = null

    private val TAG = "WordsDetailBottomSheetDialog"

    // Scoped to this fragment through viewModels, so the Compose content and the sheet callback
    // below share one instance.
    private val viewModelDelegate by viewModels<WordsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // A touch above the sheet is reported with screen coordinates and dismisses the dialog
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val rawX = ev.x
                    val rawY = ev.y
                    // Adding the decor view's screen offset to the window-relative point gives the
                    // position passed to the listener, e.g. a touch at y 100 in a window placed at
                    // y 50 is reported as y 150.
                    val location = IntArray(2)
                    window?.decorView?.getLocationOnScreen(location)
                    val rawRawX = rawX + location[0]
                    val rawRawY = rawY + location[1]
                    val sheetHeight =
                        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!.top
                    // The test compares the window-relative y with the sheet's top, so a touch at
                    // y 300 with the sheet top at 400 counts as above the sheet.
                    if (rawY < sheetHeight) {
                        this@WordsDetailBottomSheetDialog.outsideClickListener?.onRangeChanged(
                            rawRawX,
                            rawRawY
                        )
                        dismiss()
                        // Returning true consumes the event, so the sheet never receives this
                        // touch.
                        return true
                    }
                }
                return super.dispatchTouchEvent(ev)
            }
        }
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.full_round_compose_layout, null)
        bottomSheetDialog.setContentView(contentView)
        initView(contentView)
        // initParams runs before getDict, so the view model already holds these parameters when
        // the dictionary request is made.
        getViewModel().initParams(
            requireActivity(),
            mDictHash,
            userInfo,
            onOriginClick,
            wordText,
        )
        getViewModel().getDict(mDictHash ?: "", true)

        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

        // Background and state are applied in the show listener, after the dialog is shown.
        bottomSheetDialog.setOnShowListener { dialog ->
            val radius = resources.getDimension(R.dimen.dimens_16dp)
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .build()
            val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            shapeDrawable.fillColor =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), android.R.color.white))
            shapeDrawable.elevation = resources.getDimension(R.dimen.dimens_16dp)
            shapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            bottomSheet.let {
                it.background = shapeDrawable
            }
            if (expanded) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                // The peek height is a third of the full display height taken from system
                // resources, e.g. 2400 px gives 800 px.
                bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels / 3
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the list is scrolled, dragging the sheet keeps it expanded
                if ((getViewModel().getListState().value.firstVisibleItemIndex != 0 || getViewModel().getListState().value.firstVisibleItemScrollOffset != 0) && (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING)) {
                    // Each forced expansion is tracked under pop_dict with value 1, while closing
                    // from the Compose content tracks value 0.
                    AppEventUtils.trackAction("pop_dict", 1)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here ties the player's lifetime to the dialog's view, not to the view model.
        getViewModel().releasePlayer()
    }

    // The same theme is used when the BottomSheetDialog is built in onCreateDialog.
    override fun getTheme() =
        R.style.CustomBottomSheetDialogTheme

    fun setOnOutsideClickListener(listener: RangeListener?) {
        outsideClickListener = listener
    }

    fun getViewModel() = viewModelDelegate

    private fun initView(contentView: View) {
        contentView.findViewById<ComposeView>(R.id.ftcl_compose)!!.apply {
            setContent {
                // The trailing lambda is the close action handed to the Compose content: it tracks
                // the event first and then dismisses the dialog.
                WordDetailCompose(getViewModel()) {
                    AppEventUtils.trackAction("pop_dict", 0)
                    dismiss()
                }
            }
        }
    }

}

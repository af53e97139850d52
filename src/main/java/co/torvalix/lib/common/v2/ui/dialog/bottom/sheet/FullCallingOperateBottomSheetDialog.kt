/*
 * Shows a bottom sheet of in-call controls drawn with Compose: a camera on/off toggle behind a VIP
 * check, a mic toggle, a camera flip button and a hang-up row. onCreate sets the sheet style, then
 * onCreateDialog inflates a layout holding a ComposeView, makes it the dialog content and passes
 * it to initView, which fills in the UI. Every control hands its work to FullLiveViewModel or to
 * the onCameraClick callback and then dismisses the sheet, so one tap performs one action and
 * closes it. Icons follow the view model's videoOn and micOn values as read during composition.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppColors
import unnamed.VipChecker

class FullCallingOperateBottomSheetDialog(
    val fullLiveViewModel: FullLiveViewModel,
    val onCameraClick: () -> Unit
) : BottomSheetDialogFragment() {

    private val tag = "FullCallingOperateBottomSheetDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is built, and onCreate runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against any container.
        val view = LayoutInflater.from(context).inflate(R.layout.full_white_compose_layout, null)
        dialog.setContentView(view)
        // A transparent root lets the rounded top corners of the Compose column show through
        // instead of a square backdrop.
        view.setBackgroundColor(resources.getColor(R.color.color_transparent))
        initView(view)
        return dialog
    }

    /**
     * Expects the given view to contain a ComposeView with id fcl_compose; the !! throws if the
     * layout lacks it.
     */
    fun initView(v: View) {
        v.findViewById<ComposeView>(R.id.fcl_compose)!!.setContent {
            // The host context must be an AppCompatActivity, because the VIP check below needs
            // one; any other context makes this cast throw.
            val activity = LocalContext.current as AppCompatActivity
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(AppColors.backgroundColor()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(55.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.noneIndicationClickable {
                            // The video toggle and dismiss are passed as a block to invokeIfVip,
                            // so whether and when they run is up to VipChecker; the mic and flip
                            // buttons have no such gate.
                            VipChecker.INSTANCE.invokeIfVip(
                                activity,
                                VIPEnumName.VIP_CAPTAIN_CALL_CAMERA
                            ) {
                                // 切换摄像
                                fullLiveViewModel.toggleVideo()
                                dismiss()
                            }
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The icon is picked from videoOn.value when this runs, showing the
                        // camera-on image when true and the camera-off image when false.
                        Image(
                            painter = painterResource(
                                id = if (fullLiveViewModel.videoOn.value) R.mipmap.common_camera_m_white
                                else R.mipmap.common_camera_off_m_white
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp)
                        )
                        // VIP badge shown to non-VIP users
                        if (!VipChecker.INSTANCE.isVip()) {
                            // The badge is aligned to the top-right corner of the 50dp icon and
                            // then moved 7dp right and 4dp up, so it hangs past the icon's corner.
                            Image(
                                painter = painterResource(id = R.mipmap.common_vip_xxs_circle_yellow),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(21.dp)
                                    .offset(x = 7.dp, y = (-4).dp)
                            )
                        }
                    }

                    // The tap toggles the mic straight away with no VIP check, then closes the
                    // sheet; the icon shows the current micOn state.
                    Image(
                        painter = painterResource(
                            id = if (fullLiveViewModel.micOn.value) R.mipmap.common_mic_m_white
                            else R.mipmap.common_mic_off_m_white
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .noneIndicationClickable {
                                // 麦克风切换
                                fullLiveViewModel.toggleMic()
                                dismiss()
                            }
                    )
                    // The flip button is only composed while video is on, so the row has two
                    // buttons when video is off and three when it is on.
                    if (fullLiveViewModel.videoOn.value)
                        Image(
                            painter = painterResource(id = R.mipmap.common_flip_m_white),
                            contentDescription = null,
                            modifier = Modifier
                                .size(50.dp)
                                .noneIndicationClickable {
                                    // The flip action is not in the view model; it goes to the
                                    // callback passed in through the constructor.
                                    onCameraClick()
                                    dismiss()
                                }
                        )
                }
                Spacer(modifier = Modifier.size(36.dp))
                // A 1dp black strip across the full width divides the call controls from the
                // hang-up row.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.Black),
                )
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 27.dp)
                        .noneIndicationClickable {
                            // The row does not end the call itself; it asks the view model to show
                            // the hang-up dialog and then closes this sheet.
                            fullLiveViewModel.showHangupDialog()
                            dismiss()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.common_hangup_m_white),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp)
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    customTextFromResource(
                        textRes = R.string.calling_more_label_stop,
                        color = AppColors.textColor(),
                        fontSize = 17.sp
                    )
                    // The weighted spacer takes whatever width the row has left, pushing the arrow
                    // to the trailing edge while the icon and label stay at the start.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(id = R.mipmap.common_arrow_right_l_white),
                        contentDescription = null,
                        modifier = Modifier.size(13.dp, 8.dp)
                    )
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet where the user picks a call duration in steps of five, sees its price in
 * points next to their balance, and reports each choice to a listener. onCreate sets the sheet
 * style, onCreateDialog inflates a layout holding close and help icons plus a ComposeView, and
 * initView wires the icons and builds the Compose content. Every click and the dismissal are
 * forwarded through the one listener stored in mOnClickListener. That field is read at the moment
 * of each event, so the listener can be set at any time before the user acts.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.compose.weight.TorvalixAddSubtraction
import co.torvalix.lib.common.v2.ui.dialog.bottom.balance.BalanceCommonWeight
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppColors

/**

 *   desc   : Bottom sheet dialogue box that sets the duration of the call
 */
class CallDurationBottomSheetDialog(
    val pricePerUnit: Long,
    val balancePrice: MutableState<Int>,
) : BottomSheetDialogFragment() {


    private val TAG = "CallDurationBottomSheetDialog"

    /**
     * Nullable listener behind every callback; because each call uses a safe call, events are
     * silently dropped while it is unset.
     */
    private var mOnClickListener: CallDurationListener? = null

    //监听接口
    interface CallDurationListener {
        fun onTopUpClick()
        /**
         * Receives this dialog so the handler can dismiss or update it.
         */
        fun onBalanceClick(dialogFragment: CallDurationBottomSheetDialog)
        /**
         * The duration is the stepper count divided by 5, not minutes: a count of 35 arrives as 7,
         * and counts from 5 to 60 give 1 to 12.
         */
        fun onNextClick(dialogFragment: CallDurationBottomSheetDialog, duration: Int)
        fun onHelpClick()
        fun onDismiss()
    }

    /**
     * Goes through dismiss, so onDismiss also runs and the listener hears onDismiss.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onWhatClick(view: View) {
        mOnClickListener?.onHelpClick()
    }

    /**
     * The style has to be set here, before onCreateDialog builds the dialog, or the
     * BottomSheetDialog theme would not be applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Content is placed directly on the dialog instead of being returned from onCreateView, so no
     * fragment view is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //设置输入法显示模式 当contentView中包含输入框时，避免内容被遮挡
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Inflated without a parent because setContentView on the next line attaches it to the
        // dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_what_close, null)
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    /**
     * @desc 销毁监听
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal path, including the close icon, swipe-down and an outside tap,
        // so onDismiss reaches the listener in each of these cases.
        super.onDismiss(dialog)
        mOnClickListener?.onDismiss()
    }


    //设置监听
    fun setOnDismissListener(listener: CallDurationListener) {
        // Despite its name, this registers the listener for all five callbacks and replaces any
        // earlier one.
        this.mOnClickListener = listener
    }

    private fun initView(view: View) {
        AppGlobals.userPre.getSelfUserData()

        // The layout must contain bsdIvClose, bsdIvWhat and bsdCompose; if any is missing, the !!
        // assertion throws a NullPointerException.
        view.findViewById<ImageView>(R.id.bsdIvClose)!!.setOnClickListener { v ->
            onCloseClick(v)
        }
        view.findViewById<ImageView>(R.id.bsdIvWhat)!!.setOnClickListener { v ->
            onWhatClick(v)
        }
        view.findViewById<ComposeView>(R.id.bsdCompose)!!.setContent {
            //默认数据
            var initCount = rememberSaveable { mutableStateOf(5) }
            // Reading initCount.value here makes the content recompose whenever the stepper
            // changes it, so the price updates. Integer division turns a count of 20 into 4 units,
            // and a count of 5 into 1.
            val duration: Long = (initCount.value / 5).toLong()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 22.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //标题
                customTextFromResource(
                    textRes = R.string.call_order_duration_title,
                    color = AppColors.primaryText(),
                    maxLines = 20,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.size(28.dp))
                //时间加减法
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(11.dp))
                        .background(AppColors.cardBackground())
                        .padding(19.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The stepper gets the MutableState itself and writes the new count into
                        // it. The min, max and step values here set the 5 to 60 range that the
                        // duration arithmetic assumes.
                        TorvalixAddSubtraction(
                            number = initCount,
                            max = 60,
                            min = 5,
                            step = 5
                        )
                        Spacer(modifier = Modifier.size(9.dp))
                        customText(
                            text = stringResource(id = R.string.call_order_duration_label),
                            color = AppColors.secondaryText(), fontSize = 13.sp,
                        )
                    }
                    Spacer(modifier = Modifier.size(20.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.common_point_s_orange),
                                contentDescription = null,
                                modifier = Modifier.size(23.dp)
                            )
                            Spacer(modifier = Modifier.size(5.dp))
                            //计算公式 时长/5
                            customText(
                                text = StringUtils.formatNumber((pricePerUnit * duration).toInt()),
                                color = AppColors.primaryText(),
                                fontSize = 22.sp, fontWeight = FontWeight.SemiBold,
                            )
                        }

                        Spacer(modifier = Modifier.size(9.dp))
                        customText(
                            text = stringResource(id = R.string.call_order_duration_cost),
                            color = AppColors.secondaryText(), fontSize = 13.sp,
                        )
                    }
                }

                Spacer(modifier = Modifier.size(18.dp))
                //通用余额
                BalanceCommonWeight(
                    balancePrice = balancePrice,
                    { mOnClickListener?.onBalanceClick(this@CallDurationBottomSheetDialog) },
                    onFreeRecharge = { mOnClickListener?.onTopUpClick() }
                )
                Spacer(modifier = Modifier.size(32.dp))
                customTextFromResource(
                    textRes = R.string.ui_next,
                    color = AppColors.actionColor(),
                    fontSize = 17.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .background(AppColors.actionBackground())
                        .padding(vertical = 10.dp)
                        .noneIndicationClickable {
                            // Reads the count at click time and sends the same count/5 quotient as
                            // the displayed price uses. The dialog does not dismiss itself here,
                            // so closing it after Next is left to the listener.
                            mOnClickListener?.onNextClick(this@CallDurationBottomSheetDialog, (initCount.value/5))
                        },
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(25.dp))


            }


        }
    }

}

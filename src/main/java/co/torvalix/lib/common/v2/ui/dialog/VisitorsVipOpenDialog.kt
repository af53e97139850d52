/*
 * Shows a VIP upsell dialog: a scrolling card with a pinned title, one row per VIP tier, monthly
 * and yearly purchase buttons, a link to the full VIP page and a tappable subscription note, all
 * built in Compose. onCreate sets the dialog style and registers with EventBus, onCreateDialog
 * inflates a layout with a ComposeView and hands it to initView, and onStart sizes the window.
 * initView calls startPurchase on the activity-scoped VipDialogViewModel, marks the constructor's
 * tier as selected and sets the Compose content. A VIP AlipaySignedResult event closes the dialog
 * and runs vipFunction, and the EventBus registration lasts from onCreate to onDestroy.
 */
package co.torvalix.lib.common.v2.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.message.AlipaySignedResult
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.CBPColumn
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.common.WebOpenVideoModel
import co.torvalix.lib.common.v2.viewmodel.dialog.VipDialogViewModel
import co.torvalix.user.v2.ui.info.capatin.blueTipRow
import co.torvalix.user.v2.ui.info.visitors.item.SwipeBannerVisitorsItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppColors
import unnamed.AppUrls
import unnamed.AppWebNavigator
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.ChunkedLogger
import unnamed.UmUtils
import unnamed.VipChecker

/**
 * vipEnumName is the tier marked as selected and the one passed to the full VIP page, and
 * vipFunction runs only after an AlipaySignedResult event reports VIP.
 */
class VisitorsVipOpenDialog(val vipEnumName: VIPEnumName,private val vipFunction:()->Unit) : DialogFragment() {
    /**
     * Log tag for the ChunkedLogger calls in the subscriber and in both purchase click handlers.
     */
    private val tag = "VisitorsVipOpenDialog"



    /**
     * EventBus calls this on the main thread, and only between register in onCreate and unregister
     * in onDestroy. Every result is logged, but only isVip == true closes the dialog; other
     * results leave it open. dismiss() comes before vipFunction(), so the callback runs once
     * dismissal has been requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun alipaySignedResult(data: AlipaySignedResult) {
        ChunkedLogger.error(tag, "alipaySignedResult data $data")
        if (data.isVip){
            dismiss()
            vipFunction()
        }

    }


    /**
     * The opt-in is needed for stickyHeader, which is an experimental LazyColumn API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    private fun initView(view: View) {
        // Both view models come from the host activity's store, so they share state with other
        // users in that activity rather than belonging to this dialog.
        val viewModel: VipDialogViewModel by activityViewModels()
        val webOpenVideoModel: WebOpenVideoModel by activityViewModels()

        val activity: FragmentActivity = requireActivity()

        // startPurchase is passed an empty callback and runs each time the dialog is created,
        // before the tier is marked selected and before the content below reads the prices.
        viewModel.startPurchase(activity, webOpenVideoModel) {}
        viewModel.setSelectedVip(vipEnumName)
        // The `!!` makes a layout without ftcl_compose fail right away instead of silently showing
        // an empty dialog.
        view.findViewById<ComposeView>(R.id.ftcl_compose)!!.setContent {

            val context = LocalContext.current

            // The 42dp horizontal padding gives the dialog its side margins, since onStart makes
            // the window full width. Children are drawn in order, so the badge and the close icon
            // declared after the LazyColumn appear on top of the card.
            Box(Modifier.fillMaxWidth().padding(horizontal = 42.dp), contentAlignment = Alignment.TopStart) {
                // The 37dp top padding starts the card halfway down the 74dp badge, so the badge's
                // center (74 / 2 = 37) sits on the card's top edge.
                LazyColumn(
                    Modifier.fillMaxWidth().padding(top = 37.dp).clip(RoundedCornerShape(15.dp)).background(AppColors.backgroundColor())
                        .padding(horizontal = 31.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The title stays pinned at the top while the tier rows scroll beneath it.
                    stickyHeader {
                        VisitorsVipOpenTitleLambda(this)
                    }

                    // Every tier is listed in declaration order, whatever tier was passed in.
                    val vipNameArray = VIPEnumName.values()

                    items(vipNameArray) {
                        // Each row gets its own tier and the current selection so that it can
                        // compare the two.
                        SwipeBannerVisitorsItem(it, viewModel.selectedVip.value )
                    }

                    item {
                        Spacer(Modifier.height(39.dp))

                        // The prices are read before the early returns below, and the 39dp spacer
                        // above is still emitted when those returns hide the buttons.
                        val monthStr = viewModel.monthPrice.value
                        val yearStr = viewModel.yearPrice.value
                        // Users who are already VIP see no purchase buttons.
                        if (VipChecker.INSTANCE.isVip())
                            return@item
                        // TextUtils.isEmpty is true for null as well as "", so the buttons appear
                        // only when both prices are present.
                        if (TextUtils.isEmpty(monthStr) || TextUtils.isEmpty(yearStr))
                            return@item

                        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                            // The styles and draw flags are remembered so that font size
                            // reductions persist across recompositions; each button keeps its own
                            // pair.
                            var textStyle by remember { mutableStateOf(TextStyle(color = AppColors.primaryColor(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)) }
                            var readyToDraw by remember { mutableStateOf(false) }

                            var textStyle2 by remember { mutableStateOf(TextStyle(color = AppColors.primaryColor(), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)) }
                            var readyToDraw2 by remember { mutableStateOf(false) }

                            // On each layout that overflows the width, the month label is shrunk
                            // by 10% and laid out again. For example, 18sp becomes 16.2sp and then
                            // 14.58sp, and it is drawn only after a layout without overflow sets
                            // readyToDraw.
                            CBPColumn(
                                AppColors.primaryColor(),
                                9.dp,
                                verticalPadding = 12.dp,
                                onClick = {

                                    ChunkedLogger.error(tag, "UmUtils.isHuaWei() ${UmUtils.isHuaWei()}")
                                    if (UmUtils.isHuaWei()) {

                                        // When UmUtils.isHuaWei() returns true, a confirmation
                                        // dialog showing the monthly price comes first and
                                        // buyMonth runs only on confirm. Otherwise buyMonth runs
                                        // on the tap.
                                        ConfirmDialogHelper.show(
                                            context,
                                            R.drawable.l10_icon_warn_06,
                                            "升级为VIP会员",
                                            "VIP订阅（月付）：￥${monthStr}",
                                            onConfirm = object : ConfirmCallback {
                                                override fun onConfirm() {
                                                    // requireActivity() is evaluated when the user
                                                    // confirms, not when the dialog was shown.
                                                    viewModel.buyMonth(requireActivity())
                                                }
                                            }
                                        )
                                    } else {
                                        viewModel.buyMonth(requireActivity())
                                    }


                                },
                                content = {

                                    // Shrink the price text until it fits, and only draw it once it does
                                    customText(
                                        "$monthStr/${stringResource(R.string.pop_vip_label_mo)}",
                                        Modifier
                                            .drawWithContent { if (readyToDraw) drawContent() },
                                        AppColors.backgroundColor(),
                                        textStyle = textStyle,
                                        onTextLayout = {
                                            if (it.didOverflowWidth)
                                                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9)
                                            else readyToDraw = true
                                        },
                                    )

                                    SizeBox(7)
                                    customTextFromResource(
                                        R.string.pop_vip_label_monthly,
                                        color = AppColors.backgroundColor(),
                                        fontSize = 12.sp,

                                        )
                                },
                                modifier = Modifier.weight(1f)
                            )
                            // Both columns have weight 1f, so they share the row's width equally
                            // after this 11dp gap.
                            SizeBox(11)

                            // The yearly label uses the same shrink loop but tests
                            // didOverflowHeight, so it shrinks while its layout overflows
                            // vertically and is hidden until readyToDraw2 is set.
                            CBPColumn(
                                AppColors.primaryColor(),
                                9.dp,
                                verticalPadding = 12.dp,
                                onClick = {

                                    ChunkedLogger.error(tag, "UmUtils.isHuaWei() ${UmUtils.isHuaWei()}")
                                    if (UmUtils.isHuaWei()) {


                                        // This is the yearly version of the confirmation flow,
                                        // showing yearStr and calling buyYear on confirm.
                                        ConfirmDialogHelper.show(
                                            context,
                                            R.drawable.l10_icon_warn_06,
                                            "升级为VIP会员",
                                            "VIP订阅（年付）：￥${yearStr}",
                                            onConfirm = object : ConfirmCallback {
                                                override fun onConfirm() {
                                                    viewModel.buyYear(requireActivity())
                                                }
                                            }
                                        )
                                    } else {
                                        viewModel.buyYear(requireActivity())
                                    }

                                },
                                content = {

                                    // Shrink the price text until it fits, and only draw it once it does
                                    customText(
                                        "$yearStr/${stringResource(R.string.pop_vip_label_year)}",
                                        Modifier
                                            .drawWithContent { if (readyToDraw2) drawContent() },
                                        AppColors.backgroundColor(),
                                        textStyle = textStyle2,
                                        onTextLayout = {
                                            if (it.didOverflowHeight)
                                                textStyle2 = textStyle2.copy(fontSize = textStyle2.fontSize * 0.9)
                                            else readyToDraw2 = true
                                        },
                                    )
                                    SizeBox(7)

                                    CBPButton(
                                        text = R.string.pop_vip_label_save,
                                        bgColor = AppColors.accentColor(),
                                        radius = 50.dp,
                                        horizontalPadding = 10.dp,
                                        verticalPadding = 2.dp,
                                        fontSize = 12.sp
                                    )
                                },
                                modifier = Modifier.weight(1f)
                            )
                        }


                    }



                    // A tap records the "pop_active_vip" action with value 1 and then opens the
                    // VIP page for the constructor's tier.
                    item {
                        Spacer(Modifier.height(23.dp))
                        blueTipRow(stringResource(R.string.pop_vip_btn_more), {
                            AppEventUtils.trackAction("pop_active_vip",1)
                            AppWebNavigator.openVipPage(context, vipEnumName)
                        })
                    }

                    item {
                        Spacer(Modifier.height(31.dp))


                        // The note resource is a format string, and the terms label is passed as
                        // its argument. withStyle returns its block's result, which becomes that
                        // argument.
                        val annotatedString = buildAnnotatedString {
                            val subscribeNoteStr = stringResource(R.string.vip_subscribe_note)
                            append(
                                String.format(
                                    subscribeNoteStr,
                                    withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                                        stringResource(
                                            R.string.vip_subscribe_note_label_terms
                                        )
                                    }
                                )
                            )
                        }
                        // The click handler covers the whole note, so a tap anywhere on it opens
                        // the subscriptions URL.
                        customTextWithInlineContent(
                            annotatedString,
                            Modifier.noneIndicationClickable(onClick = {
                                AppWebNavigator.openWebPage(
                                    context,
                                    AppUrls.getSubscriptionsUrl(), ""
                                )
                            }), AppColors.secondaryTextColor(), fontSize = 13.sp
                        )



                        // Bottom spacing inside the card after the note.
                        Spacer(Modifier.height(40.dp))

                    }


                }


                // The painter is resolved here in the Box scope and used by the close image below.
                val closePainter = painterResource(R.mipmap.common_pop_close_gray)
                // A 74dp accent circle aligned top center forms the badge that overlaps the card.
                Surface(
                    Modifier
                        .size(74.dp)
                        .align(Alignment.TopCenter),
                    CircleShape,
                    color = AppColors.accentColor()
                ) {
                    VisitorsVipOpenIconLambda()
                }


                // The 37dp top padding puts the icon level with the card's top edge. size(44)
                // followed by padding(17) leaves a 10dp square (44 − 2×17) for the icon, and
                // because clickable comes after the padding, it applies to that inner square.
                Image(
                    painter = closePainter, contentDescription = null,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 37.dp)
                        .size(44.dp)
                        .padding(17.dp)
                        .clickable {

                            // Closing here does not call vipFunction.
                            dismiss()
                        }

                )
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is built, which onCreate
        // guarantees because it runs before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.Dialog)

        // Registration is paired with the unregister in onDestroy, so events can arrive while the
        // fragment exists even if it is not visible.
        EventBus.getDefault().register(this)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The view is inflated with no parent because the dialog hosts it. The layout must contain
        // the ftcl_compose ComposeView that initView looks up.
        val view =
            LayoutInflater.from(context).inflate(R.layout.full_transparent_compose_layout, null)
        dialog.setContentView(view)


        // initView runs after setContentView, once the ComposeView is part of the dialog.
        initView(view)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so this is the point where its size can be set. A
        // null dialog or window leaves the default size.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Full width with wrap-content height, centered, so the width comes from the window
            // and the height from the composed content.
            val w = ViewGroup.LayoutParams.MATCH_PARENT

            val h = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(w, h)
            // The enter and exit animations are set each time the fragment starts.
            window.setWindowAnimations(R.style.centerDialogAnimation)
        }


    }


}

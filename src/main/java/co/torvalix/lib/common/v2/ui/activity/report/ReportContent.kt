/*
 * Builds a report form in Compose: a scrolling area with a header describing what is being
 * reported, a reason dropdown, a free-text detail box and an optional refund checkbox, then a
 * submit button below it. ReportContent owns all form state (chosen label, typed message, refund
 * flag, dropdown expansion, submit enablement) and hands parts of it to ReportDropDownList and
 * ReportRefund as MutableState objects or callbacks. The reason list and the refund option both
 * come from viewModel.paramsState, while ReportTopContent picks its header from
 * viewModel.mReportSealed. Submitting passes the message, refund flag and chosen label to
 * viewModel.commitReport, and its completion callback calls onReportOverAndSuccess.
 */
package co.torvalix.lib.common.v2.ui.activity.report

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import co.torvalix.lib.common.v2.bean.report.ReportCaptainCallSealed
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.user.ReportViewModel

import unnamed.ColorTokens

@Composable
fun ReportContent(
    paddingValue: PaddingValues,
    viewModel: ReportViewModel,
    onReportOverAndSuccess: () -> Unit,
) {
    // Drives both the submit button's colour and whether its click handler is enabled; it starts
    // false, so nothing can be submitted until the user acts.
    var mCanReport by remember {
        mutableStateOf(false)
    }
    // Hoisted here and passed down so ReportDropDownList can toggle it from its header and close
    // it when an item is picked.
    val expand = remember {
        mutableStateOf(false)
    }
    // Destructuring a MutableState gives the current text as msg and its setter as inputMsg; the
    // text field writes through inputMsg, which triggers recomposition with the new msg.
    var (msg, inputMsg) = remember {
        mutableStateOf("")
    }
    // This default, key "etc" with an empty label, is what commitReport receives if the user never
    // picks a reason.
    val chooseLabel = remember {
        mutableStateOf(KeyLabel("etc", ""))
    }
    // Shared with ReportRefund, which flips it; it is read only at submit time.
    val mRefund = remember {
        mutableStateOf(false)
    }


    val context = LocalContext.current


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.background())
            .padding(paddingValue),
    ) {
        // weight(1f) lets the list take all height left over after the submit button, so the
        // button stays below the scrolling area.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(20.dp)) {
            item {
                ReportTopContent(viewModel)
            }
            item {
                SizeBox(33)
                // After any pick the submit button becomes enabled, because the last assignment in
                // this callback sets mCanReport to true.
                ReportDropDownList(viewModel, expand) {
                    chooseLabel.value = it
                    mCanReport = msg.isNotEmpty() || chooseLabel.value.label.isNotEmpty()
                    mCanReport = true
                }
            }
            item {
                SizeBox(15)
                //详情输入框
                BasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp)
                        .border(
                            BorderStroke(1.dp, ColorTokens.outline()), RoundedCornerShape(9.dp)
                        )
                        .padding(horizontal = 18.dp, vertical = 21.dp),
                    value = msg,
                    onValueChange = {
                        mCanReport = it.isNotEmpty() || chooseLabel.value.label.isNotEmpty()
                        inputMsg(it)
                    }, decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The placeholder is drawn only while the text is empty, and
                            // innerTextField comes after it so typed text is drawn on top in the
                            // same Box.
                            if ((msg.isEmpty())) {
                                customTextFromResource(
                                    R.string.report_detail_placeholder,
                                    color = ColorTokens.hint(),
                                    fontSize = 17.sp,
                                )
                            }
                            innerTextField()
                        }
                    },
                )
            }

            item {
                //可退款时显示退款选项
                if(viewModel.paramsState.value?.refundable == 1) {
                    SizeBox(15)
                    ReportRefund(viewModel, mRefund)
                }
            }
        }

        // Modifier order matters here: the first background fills the whole width including the
        // outer padding, then clip and the second background paint only the inset rounded area,
        // which is half-transparent while mCanReport is false.
        customTextFromResource(
            R.string.ui_submit,
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorTokens.background())
                .padding(horizontal = 19.dp)
                .padding(top = 13.dp, bottom = 28.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(if (mCanReport) ColorTokens.primary() else ColorTokens.primary().copy(0.5f))
                .padding(vertical = 10.dp)
                .noneIndicationClickable(enabled = mCanReport) {
                    // The typed message, refund flag and label are read when the click happens, so
                    // the latest values are sent.
                    viewModel.commitReport(
                        context,
                        msg,
                        mRefund.value,
                        chooseLabel.value
                    ) {
                        onReportOverAndSuccess()
                    }
                },
            color = ColorTokens.background(),
            fontSize = 17.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ReportDropDownList(
    viewModel: ReportViewModel,
    expand: MutableState<Boolean>,
    onChoose: (KeyLabel) -> Unit = {}
) {
    // Holds only the text shown in the header; the selected KeyLabel itself is reported upward
    // through onChoose.
    val showLabel = remember { mutableStateOf("") }

    // animateContentSize animates the height change when the item list below opens or closes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()

                .border(BorderStroke(1.dp, ColorTokens.outline()), RoundedCornerShape(9.dp))
                .padding(horizontal = 18.dp, vertical = 21.dp)
                .noneIndicationClickable {
                    // Tapping the header flips the shared flag, so one tap opens the list and the
                    // next closes it.
                    expand.value = !expand.value
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            customText(
                if (showLabel.value.isEmpty()) stringResource(R.string.report_reason_placeholder) else showLabel.value,
                color = if (showLabel.value.isEmpty()) ColorTokens.hint() else ColorTokens.inputText(),
                fontSize = 17.sp
            )

            Image(
                painter = painterResource(id = R.mipmap.common_arrow_down_l_purple),
                contentDescription = null,
                modifier = Modifier.size(12.dp, 7.dp)
            )
        }

        AnimatedVisibility(visible = expand.value) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // If paramsState or its list is null, the expanded area has no items.
                viewModel.paramsState.value?.list?.forEach {
                    customText(
                        text = it.label,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .noneIndicationClickable {
                                // Picking an item closes the list, shows its label in the header
                                // and reports the whole KeyLabel to the parent, in that order.
                                expand.value = false
                                showLabel.value = it.label
                                onChoose(it)
                            },
                        color = ColorTokens.text(),
                        fontSize = 17.sp,
                    )
                }
            }
        }
    }
}

@Composable
fun ReportRefund(
    viewModel: ReportViewModel,
    mRefund: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The check image is chosen from mRefund on each recomposition, so toggling the state
        // swaps it between the purple and grey image.
        Image(
            painter = painterResource(id = if (mRefund.value) R.mipmap.check_bg_s_purple else R.mipmap.check_bg_s_grey),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .noneIndicationClickable {
                    mRefund.value = !mRefund.value
                },
            contentScale = ContentScale.Fit
        )
        SizeBox(10)
        customTextFromResource(
            R.string.call_hangup_reason_refund_learner,
            color = ColorTokens.text(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun ReportTopContent(
    viewModel: ReportViewModel,
) {
    // The header depends on the kind of report; DialogOrReadAfter and any unmatched kind show
    // nothing.
    when (val sealed = viewModel.mReportSealed) {
        is ReportSealed.Account -> {
            //显示用户信息
            UserTotalByCenterRowByBase(sealed.user)
        }

        is ReportSealed.Comment -> {
            //显示评论
            sealed.commentNetData.user?.let { UserTotalByCenterRowByBase(it) }
            // The quoted comment text is shown even when the comment has no user, in which case
            // the user row is skipped.
            SizeBox(8)
            customText(
                "\"${sealed.commentNetData.contents}\"",
                color = ColorTokens.text(),
                fontSize = 15.sp,
            )
        }

        is ReportSealed.DialogOrReadAfter -> {

        }

        is ReportSealed.CaptainCall -> {
            // Resolves which user to show and which time to print; any other call kind gives no
            // user and a time of 0L, so only the title with a formatted zero time appears.
            val (otherInfoNet, orderTime) = when (val reportCaptainCallSealed = sealed.reportCaptainCallSealed) {
                is ReportCaptainCallSealed.CallOver -> {
                    (reportCaptainCallSealed.userInfoNetResponse to reportCaptainCallSealed.orderTime)
                }

                is ReportCaptainCallSealed.OrderDetail -> {
                    // callHash is read but not used further in this branch.
                    val callHash = reportCaptainCallSealed.captainCallDetailInfo.callHash
                    val otherInfoNet =
                        if (reportCaptainCallSealed.captainCallDetailInfo.captain.hash == AppGlobals.userPre.userHash) {
                            reportCaptainCallSealed.captainCallDetailInfo.caller
                        } else {
                            reportCaptainCallSealed.captainCallDetailInfo.captain
                        }
                    // queuedAt is multiplied by 1000 before formatting, e.g. 5 becomes 5000,
                    // whereas CallOver's orderTime is passed on unchanged.
                    otherInfoNet to reportCaptainCallSealed.captainCallDetailInfo.queuedAt * 1000L
                }

                else -> null to 0L
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The title and the formatted time are joined with a colon into one line, in the
                // pattern year-month-day hours:minutes:seconds.
                customText(
                    stringResource(R.string.call_detail_title) + ":" + StringUtils.instance.formatTimestamp(
                        orderTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    color = ColorTokens.text(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                SizeBox(9)
                // With no other party, only the title line is shown.
                otherInfoNet?.let { UserTotalByCenterRowByBase(it, nameFontWeight = FontWeight.SemiBold) }
            }
        }

        else -> {
        }
    }
}

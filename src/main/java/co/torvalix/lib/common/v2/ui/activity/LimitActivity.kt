/*
 * Shows a full-screen account-suspension notice: it reads the block end time from the launching
 * intent, picks a permanent or timed message, and shows a support address that opens an email
 * draft when tapped. The centred Compose column is built in onSetupCreate after blockTill is read,
 * and back presses are swallowed.
 */
package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent

import unnamed.AppColors
import unnamed.TimeFormatter

/**
 * 使用限制页面
 */
class LimitActivity:BaseRootActivity() {

    /**
     * Block end time in seconds as sent by the caller; -1 marks a suspension with no end.
     */
    private var blockTill=0L

    override fun onSetupCreate() {
        // When the "block_till" extra is absent this stays 0, which is not -1 and so takes the
        // timed-message branch.
        blockTill=intent.getLongExtra("block_till",0)
        setContent {
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.background())
                    .padding(horizontal = 28.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Image(
                    painter = painterResource(id = R.mipmap.acc_suspended_xl_purple),
                    contentDescription = null,
                    modifier= Modifier.size(156.dp)
                )
                SizeBox(42)
                customTextFromResource(
                    textRes = R.string.acc_suspended_title,
                    color =AppColors.textPrimary(),
                    maxLines = 20,
                    lineHeight = 32.sp,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign =TextAlign.Center
                )
                SizeBox(27)
                // -1 selects the plain description; any other value is multiplied by 1000 into
                // milliseconds before formatting, e.g. 90 becomes 90000, and the formatted time
                // fills the placeholder of the timed description.
                customText(
                    if (blockTill==-1L) stringResource(id = R.string.acc_suspended_desc) else String.format(stringResource(
                        id = R.string.acc_suspended_temp_desc), TimeFormatter.formatTime(blockTill*1000,TimeFormatter.defaultFormat())),
                    color =AppColors.textPrimary(),
                    fontSize = 17.sp,
                    textAlign =TextAlign.Center,
                )
                SizeBox(15)
                val email=stringResource(id = R.string.acc_suspended_support_email)
                // The support sentence is split around its "%1s" marker so the email can be
                // inserted and styled on its own, e.g. "Write to %1s today" gives "Write to " and
                // " today"; a missing piece falls back to an empty string.
                val text= buildAnnotatedString {
                    withStyle(style = SpanStyle(color=AppColors.textPrimary())) {
                        append(stringResource(id=R.string.acc_suspended_support).split("%1s").getOrElse(0){""})
                    }
                    append(email)
                    // The range from length minus email.length to length covers exactly the email
                    // just appended, e.g. a 9-char prefix and a 15-char email underline offsets 9
                    // to 24.
                    addStyle(
                        SpanStyle(
                            color = AppColors.textPrimary(),
                            textDecoration = TextDecoration.Underline
                        ),
                        length - email.length, length
                    )
                    withStyle(style = SpanStyle(color=AppColors.textPrimary())) {
                        append(stringResource(id=R.string.acc_suspended_support).split("%1s").getOrElse(1){""})
                    }
                }
                // The click handler sits on the whole text, not only the underlined address.
                customTextWithInlineContent(
                    text,
                    Modifier.clickable {
                        PageUtils.openEmailCompose(this@LimitActivity, email)
                    },
                    maxLines = 9999,
                    fontSize = 17.sp,
                    textAlign = TextAlign.Center
                )
            }
            
        }
    }
    /**
     * No super call, so pressing back neither finishes nor leaves this screen.
     */
    override fun onBackPressed() {

    }
}

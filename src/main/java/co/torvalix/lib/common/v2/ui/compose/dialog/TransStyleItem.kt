/*
 * Draws one tappable row in a list of language options, reporting the row's own value `it` to
 * `onSelectItem` when tapped anywhere on the row. The two localized strings in `nonesList` are
 * shown as they are, and every other value is passed through `DataAss.getStringLangName` to get
 * its label. A row whose value equals `chooseTrans` gets the selected color and a trailing check
 * icon.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.ColorTokens

@Composable
fun TransStyleItem(
    it: String,
    chooseTrans: String,
    onSelectItem: (String) -> Unit
) {
    //这些选项直接显示原文，不转换为语言名称
    val nonesList = listOf(
        stringResource(R.string.ui_more),
        stringResource(R.string.ui_turn_off)
    )
    // The context is read during composition and used only for the `DataAss` label lookup below.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 20.dp)
            .noneIndicationClickable { onSelectItem.invoke(it) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // `nonesList` holds strings already resolved for the current locale, so `it` must match
        // that localized text exactly to skip the lookup. Selection is plain string equality with
        // `chooseTrans`.
        customText(
            text = if (nonesList.contains(it)) it else DataAss.getStringLangName(
                context,
                it
            ),
            color = if (it == chooseTrans) ColorTokens.selectedTextColor() else ColorTokens.unselectedTextColor(),
            fontSize = 17.sp
        )
        // Taking all remaining width pushes the check icon to the row's trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        // This uses the same equality test as the text color, so the highlight and the check icon
        // always appear together.
        if (it == chooseTrans) {
            Image(
                painter = painterResource(id = R.mipmap.check_m_purple),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}

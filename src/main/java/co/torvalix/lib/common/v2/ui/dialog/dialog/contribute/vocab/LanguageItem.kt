/*
 * Shows one rounded chip for a single language. The chip is highlighted when the shared
 * current-language flow equals its own code. It shows a round icon when one exists, then the
 * language's display name, then a native label if it is the user's native language. A tap only
 * reports the code through onItemClick and does not update pCurrentLang, so the highlight moves
 * only when the caller changes that flow.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.AppColors
import unnamed.InfoStateFlow

@Composable
fun LanguageItem(
    lang: String,
    pCurrentLang: InfoStateFlow<String>,
    onItemClick: (String) -> Unit
) {

    // Every chip collects the same flow on its own, so a change of selection recomposes all chips
    // and each one re-evaluates whether it is selected.
    val currentLangCollect = pCurrentLang.collectAsState()

    // This is exact string equality, so a code that differs only in case or format from the flow's
    // value is never highlighted.
    val isSelect = currentLangCollect.value == lang

    val context = LocalContext.current

    CBPRow(
        bgColor = if (isSelect) AppColors.secondary() else AppColors.surface(),
        horizontalPadding = 11.dp,
        verticalPadding = 11.dp,
        radius = 9.dp,
        modifier = Modifier.padding(5.dp),
        content = {
            val iconLangByRound = DataAss.getIconLangByRound(lang)
            if (iconLangByRound != 0) {
                // An id of 0 means no icon exists for this language; the 7dp spacer after it is
                // still added, so the name keeps the same indent either way.
                Image(
                    painter = painterResource(id = iconLangByRound),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            SizeBox(7)
            customText(
                DataAss.getStringLangName(context, lang),
                color = if (isSelect) AppColors.primary() else AppColors.secondary(),
                fontSize = 15.sp
            )
            // 判断当前语言是不是 母语
            if (lang == AppGlobals.userPre.nativeLang) {
                // This separates the native label from the language name with the same 7dp gap
                // used after the icon.
                SizeBox(7)

                customTextFromResource(
                    textRes = R.string.ui_label_native,
                    color = if (isSelect) {
                        // On a selected chip the label uses primary at half alpha, so it reads
                        // dimmer than the full-primary name on the secondary background.
                        AppColors.primary().copy(alpha = 0.5f)
                    } else {
                        AppColors.muted()
                    },
                    fontSize = 15.sp
                )


            }


        },
        onClick = {
            onItemClick(lang)
        }
    )


}

package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.ui.language.LanguageDetailPopContent
import co.torvalix.user.v2.ui.material.userLanguageFlow
import unnamed.ThemeColors

@Composable
fun UserInfoLanguageBox(selfFlag: Boolean, userData: UserInfoNetResponse, showLanguageStata: State<UserLanguageDetailData>, onClickStudyLanguageIntro: () -> Unit, onClickLanguageDetail: (String?) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.boxBackground()).padding(top = 9.dp, bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Native languages first, followed by the languages being studied
        val nativeLangs = mutableListOf<LocalLangLevelData>().apply {
            // A null list adds nothing, so with both lists null the flow receives an empty list.
            userData.langsNative?.forEach {
                // Native entries carry no level, rank or word data; only they can report a
                // certificate status.
                add(LocalLangLevelData(it.lang, 0, 0, null, true, it.localCertStatus()))
            }
            userData.langsStudy?.forEach {
                // Study entries keep their level and word data and are always built with false
                // certificate status.
                add(LocalLangLevelData(it.lang, it.level, it.wordsRank, it.words, false, false))
            }
        }
        userLanguageFlow(nativeLangs, onClickLanguageDetail) {
            // This hands null to the same callback that receives a selected language.
            LanguageDetailPopContent(it.lang, showLanguageStata, { onClickLanguageDetail(null) }, onClickStudyLanguageIntro)
        }
    }
}

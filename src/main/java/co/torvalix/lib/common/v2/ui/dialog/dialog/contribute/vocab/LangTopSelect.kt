/*
 * Draws a full-width horizontal bar in the primary color for switching the study language. The bar
 * holds a search button first, then one chip per study language, then an add button. The language
 * list comes from LiveData and is observed as Compose state, so the row recomposes whenever a new
 * list is emitted. The current selection and the click callback are passed unchanged to every
 * chip, and each chip decides its own highlight.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.InfoStateFlow

/**
 * 一级切换器：选择当前学习的「目标语言」
 */
@Composable
fun LangTopSelect(
    pStudyLangList: LiveData<ArrayList<String>>,
    pCurrentLang: InfoStateFlow<String>,
    onItemClick: (String) -> Unit
) {
    // The context is read during composition and captured, because the click lambda below runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // Until the LiveData emits, the list is empty, so only the search and add icons are shown.
    val studyLangList by pStudyLangList.observeAsState(ArrayList())

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.primary())
            .padding(7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        item {
            Image(
                painter = painterResource(id = R.mipmap.feed_icon_search),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .noneIndicationClickable {
                        // Uses the context captured above; the click handler needs no other state
                        // from this row.
                        PageUtils.instance.openSearch(context)
                    }
                    .padding(10.dp)
            )
        }
        // No key is given, so items are tracked by position, and a duplicated language string
        // yields two identical chips.
        items(studyLangList) { lang ->
            LanguageItem(lang, pCurrentLang, onItemClick)
        }
        item {
            // Always the last item, after however many language chips there are, including none.
            AddLanguage()
        }
    }
}

/** The row's last item: adds a study language (opens the study settings, where the languages are chosen). */
@Composable
private fun AddLanguage() {
    Image(
        painter = painterResource(id = R.mipmap.common_add_circle_s_purple),
        contentDescription = null,
        modifier = Modifier
            .size(44.dp)
            .noneIndicationClickable {
                PageUtils.instance.openStudySetting()
            }
            .padding(10.dp)
    )
}

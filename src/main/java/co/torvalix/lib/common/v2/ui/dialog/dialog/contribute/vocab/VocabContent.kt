/*
 * Draws the vocabulary screen as one lazy list: a pinned language selector, a top card, a tappable
 * row with the acquired-word total, and a paged ranking of users when any ranking rows have
 * loaded. All state comes from VocabFragmentViewModel. The paging flow feeds the ranking,
 * studyLangFlow is both read and written by the selector, and wordsAcquiredState feeds the total
 * row. Picking a language writes studyLangFlow and then calls refresh, so the list reloads for
 * that language. VocabRankItem draws one ranking row and tags the row whose user hash matches the
 * stored one.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.WordRanking
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.message.compose.UserInfoByCenterRowStyle2ByUser
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.AppColors

@Composable
fun VocabContent(
    viewModel: VocabFragmentViewModel
) {
    // Held so the total row's click handler can open the acquired-words page.
    val pageUtils = PageUtils.instance
    val context = LocalContext.current
    // The collected paging items drive the ranking block below, and itemCount stays zero until a
    // page arrives.
    val data = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    LazyColumn(Modifier.fillMaxSize().background(AppColors.pageBackground())) {
        // stickyHeader keeps the language selector pinned at the top while the rest of the list
        // scrolls.
        stickyHeader {
            LangTopSelect(
                viewModel.studyLangsLiveData,
                viewModel.studyLangFlow,
                {
                    // The new language is stored before refresh runs, so the reload reads the
                    // updated value rather than the old one.
                    viewModel.studyLangFlow.value = it
                    viewModel.refresh()
                }
            )
        }
        item {
            SizeBox(24)
            VocabTopCard(viewModel)
        }
        item {
            SizeBox(30)
            // Tapping this row passes the current language and the current total to
            // openAcquiredVocabulary, both read at click time.
            CBPRow(
                AppColors.cardBackground(),
                17.dp,
                20.dp,
                20.dp, {
                    customTextFromResource(
                        textRes = R.string.vocab_label,
                        modifier = Modifier.weight(1f),
                        color = AppColors.primaryText(),
                        maxLines = 2,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Image(
                        painter = painterResource(R.mipmap.common_book_line_blue_xl),
                        contentDescription = null,
                        modifier = Modifier.size(27.dp, 23.dp)
                    )
                    SizeBox(10)
                    // Reading the state's value during composition makes the number recompose when
                    // the total changes.
                    customText(
                        viewModel.wordsAcquiredState.value.toString(),
                        color = AppColors.accentText(),
                        maxLines = 1,
                        fontSize = 35.sp,
                        fontWeight = FontWeight.Bold,
                    )
                },
                onClick = {
                    var wordsAcquired = viewModel.wordsAcquiredState.value
                    pageUtils.openAcquiredVocabulary(
                        context,
                        viewModel.studyLangFlow.value,
                        wordsAcquired
                    )
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            )
        }
        // With no loaded rows, the fixed item before the ranking and the one after it are both
        // left out along with the rows.
        if (data.itemCount > 0) {
            item(content = ComposableSingletonsVocabContentKt.lambda1)
            items(data) {
                // Each row is asserted non-null before it is passed to VocabRankItem.
                VocabRankItem(it!!)
            }
            item(content = ComposableSingletonsVocabContentKt.lambda3)
        }
    }
}

// Linear interpolation between start and stop by fraction.
fun lerp(start: Float, stop: Float, fraction: Float): Float {
     // For example, start 0, stop 8 and fraction 0.25 give 0.75*0 + 0.25*8 = 2, and a fraction
     // outside 0..1 extrapolates past the ends.
     return (1 - fraction) * start + fraction * stop
}

/**
 * Lays out one ranking row from left to right: the rank, the user block, a small book icon and the
 * formatted count.
 */
@Composable
fun VocabRankItem(data: WordRanking) {
    val context = LocalContext.current
    // Modifier order matters here: the 24dp padding comes before the background, so the coloured
    // area is inset from the screen edges, and the 21/10dp padding then spaces the content inside
    // it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)
            .background(AppColors.cardBackground()).padding(horizontal = 21.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        customText(
            data.rank.toString(),
            color = AppColors.primaryText(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        SizeBox(16)
        // weight(1f) gives the user block all the leftover width, so the rank and the count keep
        // their natural sizes.
        UserInfoByCenterRowStyle2ByUser(
            data.user, AppColors.primaryText(),
            Modifier.weight(1f),
            false,
            topEndContent = {
                if (data.user.hash == AppGlobals.userPre.userHash) {
                    // The suffix appears only on the row whose user hash equals
                    // AppGlobals.userPre.userHash.
                    customText(
                        text = "(${stringResource(R.string.ui_label_me)})",
                        color = AppColors.secondaryText(),
                        fontSize = 15.sp
                    )
                }
            }
        )
        SizeBox(10)
        Image(
            painter = painterResource(R.mipmap.common_book_line_blue_xs),
            contentDescription = null,
            modifier = Modifier.size(13.dp),
        )
        SizeBox(3)
        // This count goes through StringUtils.formatCount, while the top total row shows the raw
        // number via toString.
        customText(
            StringUtils.formatCount(data.wordsAcquired),
            color = AppColors.accentText(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/*
 * Builds a scrolling patron ranking screen in Compose. drawScene reads a patron summary from the
 * view model's LiveData and paged users from its paging flow, then fills one LazyColumn with a
 * header block, an optional users title and rows of four users. The header, drawLabelContent,
 * always shows the title and guide text, and adds the term count box and RankingPatronContent only
 * once a summary response exists. Clicks leave the screen through the onClickPatron and
 * onClickUser callbacks.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronUserNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingPatronViewModel

import unnamed.AppColors
import unnamed.AppTheme

/**
 * Shows the this-term label, a diamond icon and patronCount run through StringUtils.formatNumber,
 * in one vertically centered row.
 */
@Composable
fun drawThisCountBox(
    patronCount: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
    ) {

        customText(
            text = stringResource(R.string.contribute_pot_label_this),
            color = AppColors.primaryText(),
            fontWeight = FontWeight.Bold,
            fontSize = 15.sp,
            textStyle = AppTheme.typography().bodyLarge
        )
        Spacer(modifier = Modifier.size(2.dp))
        Image(
            painter = painterResource(id = R.drawable.l10_icon_diamond_01),
            contentDescription = "",
            modifier = Modifier.size(19.dp)
        )
        customText(
            text = StringUtils.formatNumber(patronCount),
            fontSize = 22.sp,
            color = AppColors.primaryText(),
            fontWeight = FontWeight.Bold,
            textStyle = AppTheme.typography().bodyLarge
        )

    }
}

@Composable
fun drawLabelContent(
    response: RankingPatronNetResponse?,
    patronLangText: String,
    onClickPatron: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.labelBackground())
            .padding(start = 15.dp, top = 25.dp, end = 15.dp, bottom = 45.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title resource is used as a format string, with the language name from drawScene as
        // its only argument.
        customText(
            text = String.format(
                stringResource(R.string.contribute_pot_title),
                patronLangText
            ),
            textStyle = AppTheme.typography().headlineMedium,
            maxLines = 10
        )

        Spacer(modifier = Modifier.size(20.dp))

        customText(
            text = stringResource(R.string.contribute_pot_guide),
            textStyle = AppTheme.typography().bodyLarge,
            maxLines = 5,
            fontSize = 17.sp,
            lineHeight = 18.sp
        )

        // response is null until the LiveData first emits, so the count box and patron content are
        // left out until then.
        response?.let {
            drawThisCountBox(response.potThisTerm)
            Spacer(modifier = Modifier.size(10.dp))
            RankingPatronContent(response, onClickPatron)
        }

    }
}

/**
 * viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so recompositions
 * reuse the same model and its flows instead of creating new ones.
 */
@Composable
fun drawScene(
    targetLang: String,
    onClickPatron: () -> Unit,
    onClickUser: (String) -> Unit,
    dataModel: ContributeRankingPatronViewModel = viewModel()
) {


    // observeAsState yields a State whose value is null before the first emission, and reading it
    // inside the header item recomposes that item on each update.
    val response = dataModel.patronList.observeAsState()
    val patronLangText =
        TorvalixDataManage.getLanguageName(LocalContext.current, targetLang)

    val userPagingItems = dataModel.patronPagingFlow.collectAsLazyPagingItems()
    // Out-of-range indexes return null rather than reaching the paging items, which lets a partial
    // last row pass nulls for its empty slots. For example, with 9 users, row 2 reads index 8 and
    // gets null for 9 to 11. In range, indexing LazyPagingItems also tells paging which item is
    // being accessed, which can trigger loading the next page.
    fun getUserPagingItem(itemIndex: Int): RankingPatronUserNetResponse? {
        return if (itemIndex >= 0 && itemIndex < userPagingItems.itemCount) userPagingItems[itemIndex] else null
    }



    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground())
    ) {

        item {
            drawLabelContent(response.value, patronLangText, onClickPatron)
        }

        // The users title is emitted only once at least one user has loaded, so an empty or
        // still-loading list shows just the header.
        if (userPagingItems.itemCount > 0) {

            item {
                RankingPatronUserTitleContent(patronLangText)

            }

        }

        // Users are shown four per row
        val rowCount = (userPagingItems.itemCount + 3) / 4
        // The row count is the ceiling of itemCount / 4, so 9 users give 12 / 4 = 3 rows, the
        // last holding only index 8. With 0 users, 3 / 4 truncates to 0, so no row is emitted.
        items(rowCount) {
            // rowIndex is the index of the first user in this row, so row 2 starts at index 8 and
            // covers 8 to 11.
            val rowIndex = it * 4
            val data1 = getUserPagingItem(rowIndex)
            val data2 = getUserPagingItem(rowIndex + 1)
            val data3 = getUserPagingItem(rowIndex + 2)
            val data4 = getUserPagingItem(rowIndex + 3)

            RankingPatronUserRow(
                data1, data2, data3, data4,
                onClickUser
            )
        }


    }


}

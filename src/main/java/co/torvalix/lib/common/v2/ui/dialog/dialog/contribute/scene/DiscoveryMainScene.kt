/*
 * Shows the discovery screen as a white, full-width column with a search bar on top and the
 * discovery list below it. Tapping the search bar opens SearchActivity from the composition's
 * context, and the view model is handed straight to DiscoverListItem.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoverySearchBar
import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchActivity
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene.DiscoverListItem

@Composable
fun DiscoveryMainScene(viewModel: DiscoveryFragmentViewModel) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The intent is built inside the click lambda, so an activity starts only when the bar is
        // tapped and never during composition.
        DiscoverySearchBar(onSearchClick = {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        })

        // Declared after the search bar, so with top arrangement the list always renders beneath
        // it.
        DiscoverListItem(viewModel)
    }
}

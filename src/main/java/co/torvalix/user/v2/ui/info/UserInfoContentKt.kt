package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.ui.material.TorvalixDialog
import co.torvalix.lib.common.v2.ui.material.torvalixRoundedImage
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel

// Shows the selected avatar as a square image in a dialog; dismissing clears the selection.
@Composable
fun UserInfoAvatarDetailDialog(model: UserInfoViewModel = viewModel()) {
    val path = model.selectedStringData.observeAsState().value ?: ""
    // A null or empty path shows nothing. Returning before remember drops the show state, so the
    // next selected path opens the dialog again.
    if (TextUtils.isEmpty(path)) return
    val show = remember { mutableStateOf(true) }
    // Clearing the selection empties the path, which removes the dialog on the next recomposition.
    TorvalixDialog(show = show, onDismiss = {
        show.value = false
        model.setSelectedString(null)
    }, contentAlignment = Alignment.Center) {
        torvalixRoundedImage(
            path, Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )
    }
}

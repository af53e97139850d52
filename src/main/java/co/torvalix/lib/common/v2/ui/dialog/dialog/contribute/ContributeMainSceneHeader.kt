/*
 * Draws the header of a lazy list: a full-width column on the header background that shows a bold
 * title built from a string resource and the user's native language. The language comes from the
 * view model's LiveData, and TorvalixDataManage turns it into a display name using the stored
 * context. Because invoke extends LazyItemScope, it can only be called from inside a lazy list
 * item.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel
import unnamed.AppColors

/**
 * Sticky header: the "contribute_title" string formatted with the language name
 * that TorvalixDataManage resolves for the observed value.
 */
class ContributeMainSceneHeader(
    private val dataModel: ContributeMainViewModel,
    private val context: Context,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.headerBackground())
                .padding(bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SizeBox(13)
            // observeAsState subscribes while this is in composition and recomposes the title on
            // every new value. Before the LiveData has a value it yields null, and that null is
            // passed on as is.
            val nativeLang by dataModel.nativeLangLive.observeAsState()
            val languageName = TorvalixDataManage.getLanguageName(context, nativeLang)
            // format puts languageName into the resource's format specifiers. A string with no
            // specifiers is shown unchanged, because extra arguments are ignored.
            customText(text = stringResource(R.string.contribute_title).format(languageName), fontSize = 32.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold, color = AppColors.textColor())
        }
    }
}

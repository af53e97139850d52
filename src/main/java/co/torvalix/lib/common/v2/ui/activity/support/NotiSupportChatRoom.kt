/*
 * Declares an empty composable that accepts a modifier and draws nothing.
 */
package co.torvalix.lib.common.v2.ui.activity.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun NotiSupportChatRoom(modifier: Modifier = Modifier) {
}

/*
 * Returns a click handler that sets showAllFlag to true; repeated clicks leave it true.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import androidx.compose.runtime.MutableState

fun ShowAllClick(showAllFlag: MutableState<Boolean>): () -> Unit = { showAllFlag.value = true }

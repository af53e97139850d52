/*
 * Groups watched dialogs and dialog sets in two lists that start empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class FeedWatchedData(
  val dialogList: ArrayList<FeedDialogWatchedData> = arrayListOf(),
  val dialogSetList: ArrayList<FeedThreadWatchedData> = arrayListOf()
)

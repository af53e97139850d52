/*
 * Feed header whose greeting is nullable but defaults to an empty string.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserStudyLangData

data class HeaderFeedData (
  val greeting: String? = "",
  val study: UserStudyLangData? = null
)

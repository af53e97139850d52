/*
 * Wraps a mutable ArrayList of SimpleUserNetResponse entries in one field.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

import java.util.ArrayList

data class DialogUserListNetResponse(
    val list: ArrayList<SimpleUserNetResponse>
)

/*
 * Wraps a mutable ArrayList of SimplePatronsUserNetResponse entries as a single list field.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse

import java.util.ArrayList

data class DialogUserPatronsListNetResponse(
    val list: ArrayList<SimplePatronsUserNetResponse>
)

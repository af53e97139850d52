/*
 * Holds a nullable ArrayList of items plus an optional nextTrail string that defaults to null.
 */
package co.torvalix.lib.common.v2.bean.common

import java.util.ArrayList

data class NetListData<T>(val list: ArrayList<T>?, val nextTrail: String? = null) {
}

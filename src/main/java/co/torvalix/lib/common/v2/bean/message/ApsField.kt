/*
 * Wraps one integer; its toString prints the label hyphenated, not underscored.
 */
package co.torvalix.lib.common.v2.bean.message

data class ApsField(val mutable_content:Int) {
    override fun toString(): String = "ApsField(mutable-content=$mutable_content)"
}

/*
 * Bundles a PushRequestData, under the name hibee, with an ApsField.
 */
package co.torvalix.lib.common.v2.bean.message

data class AllPushRequstData(val hibee: PushRequestData,val apsField:ApsField)

/*
 * A singleton no-op callback that changes no state and returns at once.
 */
package co.torvalix.lib.common.v2.viewmodel.message

// 标记通话已接听成功后不做额外处理。
internal object EmptyReadyAction : () -> Unit {

    override fun invoke() {
    }

}

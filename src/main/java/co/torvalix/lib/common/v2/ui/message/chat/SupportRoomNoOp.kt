/*
 * Does nothing when invoked, so it serves as an empty zero-argument callback.
 */
package co.torvalix.lib.common.v2.ui.message.chat

internal object SupportRoomNoOp : Function0<Unit> {
    override fun invoke() {
    }
}

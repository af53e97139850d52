package co.torvalix.lib.common.v2.viewmodel.message

// 标记通话已接听失败后的续接回调。
internal class ReadyErrorCallback(
    private val onOver: () -> Unit
) : (String, Int) -> Unit {

    override fun invoke(message: String, code: Int) {
        // The message and code are ignored; failure ends through onOver.
        onOver()
    }

}

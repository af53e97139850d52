package co.torvalix.lib.common.v2.bean.dialog

// 音频内容
data class CreateDialogAudioData(
    val audio: String,
) : ICreateDialogMediaData

package co.torvalix.lib.common.v2.bean.dialog

/**
 * 录制页面响应数据或切换数据
 *
 */
data class DialogRecordChangeData(
    val firstStatus: Int//初始录制状态
) {

    /**
     * Body properties are outside equals, hashCode and copy, so instances with equal firstStatus
     * compare equal.
     */
    var issueData: CreateIssueDialogData? = null//录制数据返回

    var topicData: CreateTopicDialogData? = null//录制段子数据返回

    var clipVideoData: VideoClipResultData? = null//录制段子 下一步 数据返回

    var waitUploadData: LocalCreateDialogData? = null//从本地待上传列表 传入的数据

    var isIntroDialog: Int = 0//录制简介是否

    var errRecordLangFlag: Boolean = false//是否 跳转单句页面 语种不可编辑

    var isAllowNext: Boolean = false//是否可点击下一步

    /**
     * Starts equal to firstStatus and may change later; firstStatus keeps the initial value.
     */
    var status: Int = firstStatus//录制状态 默认为初始状态

    var recordProgress: Int = 0//录制进度

    var recordType: Int = -1//录制类型默认无

    var progressList: ArrayList<Int> = arrayListOf()

    var recordLang: String = ""//录制语种 用户单句或段子点击语种跳转时需要传入

    var targetLang: String = ""//录制合成目标语种 单句段子点击语种默认空 合播则为合播的语种

    var recordAccent: String = ""//录制口音

    var recordPage: Int = -1//录制父类页面

    var recordOutPath: String = ""//录制后文件路径

    override fun toString(): String {
        return "DialogRecordChangeData(firstStatus=$firstStatus)"
    }


}

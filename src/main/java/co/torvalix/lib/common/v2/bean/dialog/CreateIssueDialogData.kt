package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

//issue 列表数据
data class CreateIssueDialogData(
    val lang: String,
    val issueHash: String,
    val issueTitle: String
) : Serializable

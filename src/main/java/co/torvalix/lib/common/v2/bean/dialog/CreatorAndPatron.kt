package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

// 创作者信息
data class CreatorAndPatron(
    val creator: UserInfoNetResponse,
    val isSelf:Boolean,
    val patron: Patron?,
    val allData: DialogDetailNetResponse,
    val transLang: LocalDialogTransLangData,
)

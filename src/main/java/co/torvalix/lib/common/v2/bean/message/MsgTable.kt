package co.torvalix.lib.common.v2.bean.message

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData

/**
 *@description:TabBarBean
 */
data class MsgTable(
    @DrawableRes val selectImg: Int,
    @DrawableRes val unSelectImg: Int,
    val unReadStatus: LiveData<Boolean>,
)

/*
 * Pairs local create data with a dialog detail for previewing.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class CreatePreviewDetailData(
    val createData: LocalCreateDialogData,
    val detailData: LocalDialogDetail
)

package unnamed

/**
 * The contribute tab's page events, handed from ContributeMainFragment to its composables: the
 * contributors' ranking, the task lists (0 topics to record, 1 sentences to translate, 2 read-afters
 * to rate, 3 dialogs waiting for feedback), the native language picker and creating one's own dialog.
 */
interface ContributeActions {
    fun openRankingDetail()
    fun openList0()
    fun openList1()
    fun openList2()
    fun openList3()
    fun showNativeLangDialog()
    fun skipCreateDialog()
}

package unnamed

import co.torvalix.lib.common.v2.bean.common.PatronsUserInfoNetResponse

/** The patron list of a dialog or a comment (DialogPatronsListActivity, CommentPatronsListActivity): one row a patron. */
class PatronsListAdapter(listener: UserClickListener) : BaseAdapterHolder() {
    init {
        adapter.register(PatronsUserInfoNetResponse::class.java, PatronsUserAdapter(listener))
    }
}

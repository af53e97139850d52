package unnamed

import androidx.lifecycle.LiveData
import co.torvalix.lib.common.v2.bean.SelectTags

/**
 * The create-dialog publish screen's steps, called by its preview fragments: go to the cover page,
 * give up after an upload error, go back a page, and publish with the intro and the chosen tags.
 */
interface CreateDialogCallback {
    fun onNavigateToCover()
    fun onUploadError()
    fun onPopPreview()
    fun onUploadConfirmed(intro: String, selectTags: LiveData<ArrayList<SelectTags>>)
}

/*
 * Fragment whose Compose content is the AddTagsScenes screen, given an activity-scoped
 * TagsViewModel and the host activity.
 */
package co.torvalix.lib.common.v2.ui.fragment

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment
import co.torvalix.lib.common.v2.ui.fragment.ui.AddTagsScenes
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel

class TagsFragment : BaseComposeFragment() {
    /**
     * Because the view model is scoped to the activity, other fragments of the same activity that
     * ask for TagsViewModel get this same instance.
     */
    val tagsViewModel by activityViewModels<TagsViewModel>()
    val logTag = "TagsFragment"
    @Composable
    override fun OnInflaterComposeScene() {
        AddTagsScenes(tagsViewModel ,requireActivity())
    }
}

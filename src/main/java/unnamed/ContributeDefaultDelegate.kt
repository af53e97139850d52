package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import com.drakeet.multitype.ItemViewDelegate

/**
 * Contribute tasks of a kind this version does not know: an empty row of no height, so they take
 * no space in the list.
 */
class ContributeDefaultDelegate : ItemViewDelegate<LocalContributeItemData, ContributeDefaultDelegate.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = View(context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LocalContributeItemData) {
    }
}

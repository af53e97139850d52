/*
 * Supplies list rows for TorvalixDialogSentenceData items. Each row is inflated reflectively and
 * bound with the shared SentenceClickListener. Each holder's observer is attached to the
 * SentenceObservable only between window attach and detach. A null observable means rows never
 * receive updates, and a null callback is handed to the holders unchanged.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogSentenceBinding

class DialogSentenceDelegate(
    private val callback: SentenceClickListener?,
    private val observable: SentenceObservable?,
) :
    ItemViewDelegate<TorvalixDialogSentenceData, DialogSentenceViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): DialogSentenceViewHolder {
        // Inflates the binding reflectively through its static inflate(inflater, parent, attachToParent)
        val binding = M12ItemDialogSentenceBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as M12ItemDialogSentenceBinding
        return DialogSentenceViewHolder(binding)
    }

    public override fun onBindViewHolder(holder: DialogSentenceViewHolder, item: TorvalixDialogSentenceData) {
        holder.bind(item, callback)
    }

    public override fun onViewAttachedToWindow(holder: DialogSentenceViewHolder) {
        observable?.addObserver(holder.observer)
    }

    /**
     * This is the counterpart of the add on attach, so rows that scroll off screen stop being
     * notified.
     */
    public override fun onViewDetachedFromWindow(holder: DialogSentenceViewHolder) {
        observable?.deleteObserver(holder.observer)
    }
}

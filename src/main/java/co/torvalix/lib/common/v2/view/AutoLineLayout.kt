/*
 * Hosts a FlexboxLayout inflated from a layout resource and fills it from a list. updateData
 * stores the list, clears the flexbox, then calls the subclass's bindItem once per element in
 * order, so subclasses add their own child views to mRootView. A callback can be stored for
 * subclasses to use.
 */
package co.torvalix.lib.common.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.tryCatchFinally
import com.google.android.flexbox.FlexboxLayout

abstract class AutoLineLayout<D> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var mRootView: FlexboxLayout
    var mDataList = arrayListOf<D>()
    var mActionCallback: ActionCallback<D>? = null
    abstract fun bindItem(position: Int, data: D)

    init {
        // initView runs during construction, before any subclass property is initialized, so an
        // override must not read its own class's fields.
        initView(context)
    }

    open fun initView(context: Context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.l10_view_auto_line, this)
            .findViewById<FlexboxLayout>(R.id.view_auto_root)!!
    }

    open fun updateData(data: ArrayList<D>) {
        tryCatchFinally({
            this@AutoLineLayout.mDataList = data
            mRootView.removeAllViews()
            data.forEachIndexed { index, localOrcValue ->
                bindItem(index, localOrcValue)
            }
        })
    }

    open fun setOnActionCallback(callback: ActionCallback<D>) {
        this.mActionCallback = callback
    }

    interface ActionCallback<D> {
        fun onItemClick(position: Int, data: D)
    }

}

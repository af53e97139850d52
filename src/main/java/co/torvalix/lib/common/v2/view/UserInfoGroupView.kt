/*
 * Shows a user name followed by one Compose-rendered language entry per LocalLangLevelData,
 * wrapping across lines in the inherited flexbox. setData records the compact flag and the name
 * first, because bindItem and addNameView read them while updateData rebuilds the children. The
 * name is added before the first entry, or alone when the list is empty.
 */
package co.torvalix.lib.common.v2.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.databinding.L10ViewUserInfoNameBinding
import co.torvalix.lib.common.v2.ui.message.compose.UserLang
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.JustifyContent

class UserInfoGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoLineLayout<LocalLangLevelData>(
    context,
    attrs,
    defStyleAttr
) {

    private var compact = false
    private var userName: CharSequence? = null

    init {
        // The parent's init has already run at this point, so mRootView is inflated.
        mRootView.apply {
            setBackgroundColor(0)
            alignItems = AlignItems.CENTER
        }
    }

    override fun bindItem(position: Int, item: LocalLangLevelData) {
        // Only position 0 adds the name, so it always comes before the entries; an empty list
        // never reaches here, which setData handles.
        if (position == 0) addNameView()
        addItemView(
            ComposeView(context).apply {
                setContent {
                    UserLang(item.lang, item.certFlag, compact)
                }
            })
    }

    /**
     * 添加用户item view
     */
    fun addItemView(child: View) {
        mRootView.addView(child)
    }

    fun addNameView() {
        if (userName == null) return
        // Inflated without attaching to this view, then added to the flexbox so the name flows
        // with the language entries; a null name adds nothing.
        L10ViewUserInfoNameBinding.inflate(LayoutInflater.from(context), this, false).apply {
            tvUserName.apply {
                text = userName
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (compact) 11f else 19f)
            }
            mRootView.addView(root)
        }
    }

    fun setData(
        data: ArrayList<LocalLangLevelData>,
        compact: Boolean,
        name: CharSequence?
    ) {
        this.compact = compact
        this.userName = name
        super.updateData(data)
        if (data.size == 0) addNameView()
    }

    /** Shows or hides the whole row (the name and its languages). */
    fun setShowUserInfo(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }

    fun setJustifyContentEnd(isEnd: Boolean) {
        if (isEnd) {
            mRootView.justifyContent = JustifyContent.CENTER
        } else {
            mRootView.justifyContent = JustifyContent.FLEX_START
        }
    }

}

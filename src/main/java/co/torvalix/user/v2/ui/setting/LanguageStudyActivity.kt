/*
 * Shows a settings screen where the user picks study languages and sets their order. The view
 * model supplies a list of language levels and the chosen study languages, and a change to either
 * rebuilds a flat row list that the adapter holder displays. Tapping a row reaches onValue and
 * toggles that language in the view model. Dragging reorders selected rows: the rows move in the
 * adapter, their languages are swapped in the local list, and the swap is reported to the view
 * model. Save sends the current study list, and a successful update closes the screen.
 */
package co.torvalix.user.v2.ui.setting

import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.user.LocalSettingLanguageData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ActivitySettingStudyBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.IntValueCallback
import unnamed.UiUtils

@AndroidEntryPoint
@Route(path = "/v2_user/setting/study/a")
class LanguageStudyActivity: Hilt_LanguageStudyActivity<M11ActivitySettingStudyBinding>(), IntValueCallback {

    private val viewModel : LanguageViewModel by viewModels<LanguageViewModel>()

    /**
     * Rows in display order, cleared and refilled by buildItems. Header, title and language
     * entries are mixed here, so every read casts to LocalSettingLanguageData.
     */
    private val items : ArrayList<Any> = arrayListOf()
    /**
     * The holder gets the activity as its IntValueCallback, so row taps come back through onValue.
     */
    private val adapterHolder = LanguageStudyAdapterHolder(this)

    override fun initialized() {
        viewModel.langLevel.observe(this) { list ->
            buildItems(list)
        }
        // Save is enabled only while at least one study language is chosen.
        viewModel.studyLangs.observe(this) { langs ->
            mBinding.tvSave.isEnabled = langs.size > 0
            // 需要刷新列表,不然选择状态不正确
            buildItems(viewModel.langLevel.value ?: arrayListOf())
        }
        viewModel.updateState.observe(this) { state ->
            handleResponse(state)
        }
    }

    override fun setupViews() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        mBinding.tvSave.setOnClickListener {
            viewModel.updateStudyLanguage(viewModel.studyLangs.value ?: arrayListOf())
        }
        // Save stays disabled until the first studyLangs value arrives.
        mBinding.tvSave.isEnabled = false
        adapterHolder.attachRecyclerView(mBinding.rvList)

        // The helper asks itemTouchCallback below which rows may be dragged and where they may be
        // dropped.
        val mHelper = ItemTouchHelper(itemTouchCallback)
        mHelper.attachToRecyclerView(mBinding.rvList)
    }


    /**
     * Example: studyLangs is [en, ja] and the levels are en, ja, fr, de. This gives header(0),
     * title(1), en(10, selected, showTop), ja(10, selected, showBottom), title(2), fr(10,
     * showTop), de(10, showBottom set at the end).
     */
    private fun buildItems(list: ArrayList<LocalLangLevelData>) {
        val studyLangs: ArrayList<String> = viewModel.studyLangs.value ?: arrayListOf()
        items.clear()
        // The type 0 header always comes first. The type 1 title is added only when there is at
        // least one study language.
        items.add(LocalSettingLanguageData(0))
        studyLangs.forEachIndexed { index, s ->
            if (index == 0) items.add(LocalSettingLanguageData(1))
            items.add(LocalSettingLanguageData(10).apply {
                lang = s
                showTop = index == 0
                showBottom = index == studyLangs.size - 1
                selectedFlag = true
            })
        }
        // Levels already in studyLangs are skipped, so each language appears once. The type 2
        // title goes before the first remaining language.
        var isFirst = true
        list.forEach {
            if (!studyLangs.contains(it.lang)) {
                if (isFirst) items.add(LocalSettingLanguageData(2))
                items.add(LocalSettingLanguageData(10).apply {
                    lang = it.lang
                    showTop = isFirst
                })
                isFirst = false
            }
        }
        // If only the header was added, no row gets a bottom edge and the adapter is left as it
        // was.
        if (items.size == 1) return
        (items[items.size - 1] as LocalSettingLanguageData).showBottom = true
        adapterHolder.setItems(items)
    }

    private fun handleResponse(state: ResponseChangeData<String>) {
        // Every state update shows or hides the loading indicator, but only a successful one
        // closes the screen.
        updataLoadingStatus(state.isLoading)
        if (state.isSuccess) {
            onSuccessFinish()
        }
    }

    override fun onValue(position: Int) {
        val data = adapterHolder.getItem(position) as? LocalSettingLanguageData ?: return

        // 非数据类型不能操作
        if (data.type != 10) return

        // The inverse of the row's flag is passed, so a chosen language is removed and an unchosen
        // one is added.
        viewModel.toggleStudyLanguage(data.lang, !data.selectedFlag)
    }



    /**
     * 拖拽排序
     */
    private val itemTouchCallback = object : ItemTouchHelper.Callback() {
        // Once a drag is released, every row is refreshed.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            adapterHolder.notifyDataChanged()
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // A row of another view type, such as a title, can never be a drop target.
            if (viewHolder.itemViewType != target.itemViewType) {
                return false
            }

            // 获取数据,判断数据是否可以移动
            val fromItem = adapterHolder.getItem(viewHolder.layoutPosition) as? LocalSettingLanguageData ?: return false
            val toItem = adapterHolder.getItem(target.layoutPosition) as? LocalSettingLanguageData ?: return false

            // Both ends must be selected language rows, so a drag cannot cross into the unselected
            // section.
            if (!fromItem.selectedFlag || fromItem.type != 10) return false
            if (!toItem.selectedFlag || toItem.type != 10) return false

            // The rows move in the adapter, and then items is swapped at the same two positions.
            // After that, the view model is told which two languages traded places.
            adapterHolder.moveItem(viewHolder.layoutPosition, target.layoutPosition)

            swapLanguages(viewHolder.layoutPosition, target.layoutPosition)

            // 更新 ViewModel
            viewModel.swapStudyLanguages(fromItem.lang, toItem.lang)

            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Header, title and unselected rows return 0 and cannot be dragged. Selected language
            // rows may move up or down.
            val item = adapterHolder.getItem(viewHolder.layoutPosition) as? LocalSettingLanguageData ?: return 0
            if (item.type != 10) return 0
            if (!item.selectedFlag) return 0

            return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            )
        }

    }

    /**
     * Only the lang values swap. Each entry keeps its type, selection flag and showTop/showBottom,
     * so edge styling stays tied to the position.
     */
    private fun swapLanguages(fromPosition: Int, toPosition: Int) {
        val fromLang = (items[fromPosition] as LocalSettingLanguageData).lang
        val toLang = (items[toPosition] as LocalSettingLanguageData).lang

        // 交换
        (items[fromPosition] as LocalSettingLanguageData).lang = toLang
        (items[toPosition] as LocalSettingLanguageData).lang = fromLang
    }



    override fun getViewBinding(): M11ActivitySettingStudyBinding {
        return M11ActivitySettingStudyBinding.inflate(layoutInflater)
    }
}

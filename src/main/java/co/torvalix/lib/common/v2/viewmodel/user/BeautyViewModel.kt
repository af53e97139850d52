/*
 * A view model that drives a three-tab beauty panel (style, beauty, filter) through Compose state
 * and the FaceUnityEngine. When it is created, it loads the style presets from an MMKV cache or
 * from the network. It puts a null "no style" entry in front of them and restores the saved preset
 * and indices. Picking a style applies it to the engine and stores the indices. Moving a slider
 * maps a 0..1 fraction into the selected item's minRange..maxRange and writes it through
 * BeautyUtils, and syncIntensityBar maps the stored value back. The "beauty_params" flag marks
 * manual edits and decides whether changing the style asks first.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import co.torvalix.lib.common.beauty.BeautyUtils
import co.torvalix.lib.common.beauty.FaceUnityEngine
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.FilterBean
import co.torvalix.lib.common.v2.bean.common.Preset
import co.torvalix.lib.common.v2.bean.media.LocalVideoFilterData
import co.torvalix.lib.common.v2.viewmodel.common.BaseAndroidNetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BeautyRepository
import unnamed.ConfirmDialogHelper
import unnamed.ConfirmCallback
import unnamed.MmkvStore
import unnamed.replaceFirstMatch

@OptIn(ExperimentalPagerApi::class)
class BeautyViewModel(
    private val mRepository: BeautyRepository,
    private val mContext: Application
) : BaseAndroidNetViewModel(mContext) {
    private val tag = "BeautyViewModel"
    /**
     * Both confirm dialogs read this field, so attachActivity must run before any style change, or
     * the lateinit access throws.
     */
    lateinit var mActivity: Activity
    /**
     * refreshSetting and updateTableIndex check isInitialized, so list and pager scrolling is
     * skipped until attachScope runs.
     */
    lateinit var mScope: CoroutineScope
    /**
     * The tab position is the value of selectedTab: 1 is the beauty slider and 2 is the filter
     * slider in applyIntensity and syncIntensityBar, while 0 (style) has no slider.
     */
    private val tabs = mutableStateOf(
        listOf(R.string.filter_tab_style, R.string.filter_tab_beauty, R.string.filter_tab_filter)
    )

    fun getTabs(): List<Int> = tabs.value

    /**
     * Starts at 0, the style tab, where applyIntensity and syncIntensityBar do nothing.
     */
    private val selectedTab = mutableStateOf(0)


    fun attachActivity(activity: FragmentActivity) {
        this.mActivity = activity
    }

    /**
     * Scrolled only by updateTableIndex, so the visible page follows selectedTab.
     */
    private val pagerState = PagerState()

    /**
     * After loading, index 0 holds null for "no style", and styleIndex points into this list.
     */
    private val presets = mutableStateListOf<Preset?>()
    /**
     * Starts at 1, the first real preset, which matches the selectPreset(1) fallback in init.
     */
    private val styleIndex = mutableStateOf(1)
    private val beautyIndex = mutableStateOf(0)
    private val filterIndex = mutableStateOf(0)
    private val beautyList = mutableStateListOf<LocalVideoFilterData>()
    private val filterList = mutableStateListOf<LocalVideoFilterData>()
    /**
     * Holds a 0..1 fraction of the selected item's range, not the raw value. defaultIntensity is
     * only refreshed on the beauty tab.
     */
    private val currentIntensity = mutableStateOf(0f)
    private val defaultIntensity = mutableStateOf(0f)
    private val listState = LazyListState()
    fun attachScope(scope: CoroutineScope) {
        this.mScope = scope
    }

    /**
     * init reads this key back as a string and parses it with Gson into a Preset.
     */
    fun saveCurrentStyle(preset: Preset) {
        MmkvStore.put("current_style", preset)
    }

    fun confirmReset(onchange: () -> Unit) {
        // The dialog is skipped while "beauty_params" is unset or false, so it is shown only after
        // the parameters were edited.
        if (!MMKV.defaultMMKV().decodeBool("beauty_params", false)) {
            onchange()
            return
        }
        // onchange runs only from onConfirm.
        ConfirmDialogHelper.showConfirmDialog(mActivity,
            R.drawable.l10_icon_warn_06,
            mContext.getString(R.string.pop_beauty_reset_title),
            callback = object : ConfirmCallback {
                override fun onConfirm() {
                    onchange()
                }
            }
        )
    }

    /**
     * Only moves the selection. updateBeautyIndex then resyncs the slider to the item's stored
     * value, and nothing is sent to the engine.
     */
    fun onBeautyItemClick(i: Int, data: LocalVideoFilterData) {
        updateBeautyIndex(i)
    }

    fun onFilterItemClick(i: Int, data: LocalVideoFilterData) {
        updateFilterIndex(i)
    }

    fun onChooseStyle(index: Int, preset: Preset?) {
        if (preset == null) {
            // Clearing the style always asks for confirmation. selectPreset does nothing for the
            // null entry, so mCurrentPreset is emptied here while release restores the default
            // beauty.
            confirmClear {
                updateStyleIndex(index)
                selectPreset(index)
                mCurrentPreset = mutableStateOf(null)
                MMKV.defaultMMKV().encode("beauty_params", false)
                FaceUnityEngine.saveCurrentPreset(null)
                release()
            }
        } else {
            // A real style asks first only after manual edits. Afterwards, beauty_params is
            // cleared and the three indices are stored so that init can restore them.
            confirmReset {
                updateStyleIndex(index)
                selectPreset(index)
                MMKV.defaultMMKV().encode("beauty_params", false)
                MMKV.defaultMMKV().encode("current_style_index", getStyleIndex())
                MMKV.defaultMMKV().encode("current_beauty_index", getBeautyIndex())
                MMKV.defaultMMKV().encode("current_filter_index", getFilterIndex())
                // selectPreset has just replaced mCurrentPreset when presets[index] is non-null.
                // Otherwise the earlier preset is the one saved.
                saveCurrentStyle(mCurrentPreset.value!!)
                FaceUnityEngine.applyPreset(mCurrentPreset.value, true)
            }
        }
    }

    /**
     * Unlike confirmReset, this always shows the dialog, with the same title.
     */
    fun confirmClear(onClear: () -> Unit) {
        ConfirmDialogHelper.showConfirmDialog(
            mActivity,
            R.drawable.l10_icon_warn_06,
            mContext.getString(R.string.pop_beauty_reset_title),
            callback = object : ConfirmCallback {
                override fun onConfirm() {
                    onClear()
                }
            }
        )
    }

    /**
     * An unchanged value returns early, so nothing is applied or persisted. Any real change sets
     * beauty_params, so the next style change asks for confirmation.
     */
    fun onIntensityChanged(f: Float) {
        if (getCurrentIntensity() == f) {
            return
        }
        setCurrentIntensity(f)
        applyIntensity()
        MMKV.defaultMMKV().encode("beauty_params", true)
        if (mCurrentPreset.value != null) {
            // Re-applies the edited preset with false, where the other calls pass true.
            FaceUnityEngine.applyPreset(mCurrentPreset.value, false)
        }
    }

    /**
     * The preset is swapped by assigning new MutableState objects, not by setting value, so code
     * holding an earlier state object keeps reading the old preset.
     */
    var mCurrentPreset: MutableState<Preset?> = mutableStateOf(null)


    init {
        // The callback runs at once when the cache hits, so still inside construction. Otherwise
        // it runs after the network request. On a null response it never runs.
        loadFilterPresets { presetList ->
            presets.clear()
            // the first entry stands for "no style"
            presets.add(null)
            presets.addAll(presetList)
            val saved = MMKV.defaultMMKV().decodeString("current_style")
            val preset = if (TextUtils.isEmpty(saved)) null else Gson().fromJson(saved, Preset::class.java)
            // refreshSetting reads mCurrentPreset, so both branches assign it before reloadLists
            // whenever a preset exists.
            if (preset == null) {
                // With no saved style, the first real preset is chosen. If only the null entry
                // exists, mCurrentPreset stays null and reloadLists skips refreshSetting.
                if (presets.size > 1) selectPreset(1)
                reloadLists()
            } else {
                mCurrentPreset = mutableStateOf(preset)
                FaceUnityEngine.applyPreset(mCurrentPreset.value, true)
                reloadLists()
                // Falls back to the current styleIndex (1 at first) when nothing was stored.
                updateStyleIndex(MMKV.defaultMMKV().decodeInt("current_style_index", getStyleIndex()))
                // The beauty and filter indices are restored one second later, after reloadLists
                // and refreshSetting have set their own. So the stored filter index overrides the
                // preset's filter position.
                viewModelScope.launch {
                    delay(1000)
                    updateBeautyIndex(MMKV.defaultMMKV().decodeInt("current_beauty_index", getBeautyIndex()))
                    updateFilterIndex(MMKV.defaultMMKV().decodeInt("current_filter_index", getFilterIndex()))
                }
            }
        }
    }

    /**
     * Rebuilds both lists from BeautyUtils and drops the first entry of each. Clearing and
     * refilling keeps the same SnapshotStateList instances that the UI observes.
     */
    fun reloadLists() {
        val beautyUtils = BeautyUtils
        val beautyList = beautyUtils.getSupportBeautyFilterData(mContext)
        if (beautyList.size > 0) {
            beautyList.removeAt(0)
        }
        this.beautyList.clear()
        this.beautyList.addAll(beautyList)
        val styleFilterDataList = beautyUtils.getSupportStyleFilterData(mContext)
        if (styleFilterDataList.size > 0) {
            styleFilterDataList.removeAt(0)
        }
        this.filterList.clear()
        this.filterList.addAll(styleFilterDataList)
        // Preset values are copied in only when a preset exists. The slider is resynced either
        // way.
        if (mCurrentPreset.value != null) refreshSetting()
        syncIntensityBar()
    }

    /**
     * The predicate matches on filterKey, and the transform mutates current in place and returns
     * the same object.
     */
    fun quickUpdateBeauty(key: String, value: Float) {
        beautyList.replaceFirstMatch(
            { it.filterKey == key },
            { it.apply { this.current = value.toDouble() } }
        )
    }

    /**
     * Requires mCurrentPreset to be non-null (the !! throws otherwise). Copies the preset's filter
     * value and every beauty value into the matching list items.
     */
    fun refreshSetting() {
        val preset = mCurrentPreset.value!!
        filterList.replaceFirstMatch(
            { it.filterKey == preset.filter.name },
            { it.apply { this.current = preset.filter.value.toDouble() } }
        )
        // Gives -1 when the preset's filter is not in the list. updateFilterIndex ignores that, so
        // the old filter selection stays.
        val indexOfFirst = filterList.indexOfFirst { it.filterKey == preset.filter.name }
        updateFilterIndex(indexOfFirst)
        // Scrolls only for positions past the first item, and only once a scope is attached.
        if (indexOfFirst > 0 && ::mScope.isInitialized) {
            mScope.launch {
                listState.scrollToItem(indexOfFirst)
            }
        }
        val beauty = preset.beauty
        // blur_level is set directly, with the same effect as the quickUpdateBeauty calls below.
        beautyList.replaceFirstMatch(
            { it.filterKey == "blur_level" },
            { it.apply { this.current = beauty.blur.toDouble() } }
        )
        quickUpdateBeauty("color_level", beauty.color)
        quickUpdateBeauty("red_level", beauty.red)
        quickUpdateBeauty("eye_bright", beauty.eyeBright)
        quickUpdateBeauty("tooth_whiten", beauty.tooth)
        quickUpdateBeauty("remove_pouch_strength", beauty.removePouch)
        quickUpdateBeauty("remove_nasolabial_folds_strength", beauty.removeNasolabialFolds)
        quickUpdateBeauty("cheek_thinning", beauty.cheekThinning)
        quickUpdateBeauty("cheek_v", beauty.cheekV)
        quickUpdateBeauty("cheek_narrow_mode2", beauty.cheekNarrow)
        quickUpdateBeauty("cheek_short", beauty.cheekShort)
        quickUpdateBeauty("cheek_small", beauty.cheekSmall)
        quickUpdateBeauty("intensity_cheekbones", beauty.cheekBones)
        quickUpdateBeauty("intensity_lower_jaw", beauty.lowerJaw)
        quickUpdateBeauty("intensity_chin", beauty.chin)
        quickUpdateBeauty("intensity_forehead_mode2", beauty.foreHead)
        quickUpdateBeauty("eye_enlarging_mode2", beauty.eyeEnlarging)
        quickUpdateBeauty("intensity_eye_circle", beauty.eyeCircle)
        quickUpdateBeauty("intensity_canthus", beauty.canthus)
        quickUpdateBeauty("intensity_eye_space", beauty.eyeSpace)
        quickUpdateBeauty("intensity_eye_rotate", beauty.eyeRotate)
        quickUpdateBeauty("intensity_nose_mode2", beauty.nose)
        quickUpdateBeauty("intensity_long_nose", beauty.longNose)
        quickUpdateBeauty("intensity_mouth_mode2", beauty.mouth)
        quickUpdateBeauty("intensity_philtrum", beauty.philtrum)
        quickUpdateBeauty("intensity_smile", beauty.smile)
        quickUpdateBeauty("sharpen", beauty.sharpen)
        quickUpdateBeauty("face_threed", beauty.faceThreed)
        quickUpdateBeauty("intensity_eye_height", beauty.eyeHeight)
        quickUpdateBeauty("intensity_lip_thick", beauty.lipThick)
        quickUpdateBeauty("intensity_brow_height", beauty.browHeight)
        quickUpdateBeauty("intensity_brow_space", beauty.browSpace)
        quickUpdateBeauty("intensity_brow_thick", beauty.browThick)
    }


    fun setBeautyIndex(value: Int) {
        beautyIndex.value = value
    }

    fun setFilterIndex(value: Int) {
        filterIndex.value = value
    }

    fun setStyleIndex(value: Int) {
        styleIndex.value = value
    }

    fun setSelectedTab(value: Int) {
        selectedTab.value = value
    }

    fun setDefaultIntensity(value: Float) {
        defaultIntensity.value = value
    }

    fun setCurrentIntensity(value: Float) {
        currentIntensity.value = value
    }

    /**
     * Negative values, such as a failed indexOfFirst, are ignored. Otherwise the slider is
     * resynced to the newly selected item.
     */
    fun updateBeautyIndex(value: Int) {
        if (value >= 0) {
            setBeautyIndex(value)
            syncIntensityBar()
        }
    }

    /**
     * i must be within presets. The null entry at index 0 leaves mCurrentPreset and the engine
     * unchanged.
     */
    fun selectPreset(i: Int) {
        val preset = presets[i]
        if (preset != null) {
            mCurrentPreset = mutableStateOf(preset)
            FaceUnityEngine.applyPreset(mCurrentPreset.value, true)
        }
    }

    /**
     * Acts only on tabs 1 and 2. It writes the slider value into the selected item and then into
     * the preset held by mCurrentPreset.
     */
    fun applyIntensity() {
        when (getSelectedTab()) {
            1 -> {
                val data = beautyList.getOrNull(getBeautyIndex())
                // The slider fraction is scaled by the range width and offset by minRange.
                // For example, range 0..1 at 0.5 gives 0.5, and range -1..1 at 0.5 gives 0.0.
                data?.current = (data?.minRange ?: 0.0) + ((data?.maxRange ?: 0.0) - (data?.minRange ?: 0.0)) * getCurrentIntensity()
                // getOrNull above guards only the write. This lookup needs getBeautyIndex() to be
                // within beautyList.
                val selected = beautyList[getBeautyIndex()]
                BeautyUtils.applyBeautyValue(selected.filterKey, mCurrentPreset, selected.current)
            }

            2 -> {
                val data = filterList.getOrNull(getFilterIndex())
                data?.current = (data?.minRange ?: 0.0) + ((data?.maxRange ?: 0.0) - (data?.minRange ?: 0.0)) * getCurrentIntensity()
                val selected = filterList[getFilterIndex()]
                // Filter values reach the preset only when one is set. Beauty values are always
                // passed, even with a null preset.
                if (mCurrentPreset.value != null) BeautyUtils.applyFilterValue(selected.filterKey, mCurrentPreset, selected.current)
            }
        }
    }

    fun updateFilterIndex(value: Int) {
        if (value >= 0) {
            setFilterIndex(value)
            syncIntensityBar()
        }
    }

    /**
     * The inverse of applyIntensity: fraction = (current - minRange) / (maxRange - minRange). For
     * example, range -1..1 with current 0 gives 0.5. If the range is zero, the Double division
     * yields NaN or infinity instead of throwing.
     */
    fun syncIntensityBar() {
        when (getSelectedTab()) {
            1 -> {
                val data = beautyList.getOrNull(getBeautyIndex())
                if (data != null) {
                    setCurrentIntensity(
                        ((data.current - data.minRange) / (data.maxRange - data.minRange)).toFloat()
                    )
                    setDefaultIntensity(
                        ((data.default - data.minRange) / (data.maxRange - data.minRange)).toFloat()
                    )
                }
            }

            // The filter tab updates only currentIntensity, so defaultIntensity keeps the last
            // beauty item's value.
            2 -> {
                val data = filterList.getOrNull(getFilterIndex())
                if (data != null) {
                    setCurrentIntensity(
                        ((data.current - data.minRange) / (data.maxRange - data.minRange)).toFloat()
                    )
                }
            }
        }
    }

    fun updateStyleIndex(value: Int) {
        setStyleIndex(value)
    }

    /**
     * Switches the tab, resyncs the slider to that tab's selected item, and animates the pager
     * when a scope is attached.
     */
    fun updateTableIndex(index: Int) {
        setSelectedTab(index)
        syncIntensityBar()
        if (::mScope.isInitialized) {
            mScope.launch {
                pagerState.animateScrollToPage(index)
            }
        }
    }

    fun getBeautyIndex(): Int {
        return beautyIndex.value
    }

    fun getFilterIndex(): Int {
        return filterIndex.value
    }

    fun getStyleIndex(): Int {
        return styleIndex.value
    }

    fun getSelectedTab(): Int {
        return selectedTab.value
    }

    fun getBeautyList(): SnapshotStateList<LocalVideoFilterData> {
        return beautyList
    }

    fun getFilterList(): SnapshotStateList<LocalVideoFilterData> {
        return filterList
    }

    fun getListState(): LazyListState {
        return listState
    }

    fun getPresets(): SnapshotStateList<Preset?> {
        return presets
    }

    fun getCurrentIntensity(): Float {
        return currentIntensity.value
    }

    fun getDefaultIntensity(): Float {
        return defaultIntensity.value
    }

    fun getPagerState(): PagerState {
        return pagerState
    }



    /**
     * Used when the style is cleared. It puts the engine back to its default beauty.
     */
    fun release() {
        FaceUnityEngine.applyDefaultBeauty()
    }

    /**
     * The cache key joins the language and the last stored filter_ver. For example, language "en"
     * with no stored version gives "2_filter_en_-1".
     */
    fun loadFilterPresets(onSuccess: (List<Preset>) -> Unit) {
        val nativeLang = AppGlobals.userPre.nativeLang
        // cache key depends on the user's language and the last known filter version
        val str = "2_filter_$nativeLang" + "_" + MMKV.defaultMMKV().decodeInt("filter_ver", -1)
        val cached = MMKV.defaultMMKV().decodeString(str, "")
        if (TextUtils.isEmpty(cached)) {
            // On a miss, the presets are fetched for the language. A response whose data is null
            // stores nothing and never calls onSuccess, so the preset list stays empty.
            launchNetRequest({ mRepository.fetchFilters(nativeLang) }, successBlock = {
                val data: FilterBean? = it.data
                if (data != null) {
                    val presets = data.presets
                    // The presets are written under str, which was built from the version read
                    // before this line updates filter_ver.
                    MMKV.defaultMMKV().encode("filter_ver", data.ver)
                    MmkvStore.put(str, presets)
                    onSuccess(data.presets)
                }
            })
        } else {
            // A cache hit returns at once without any network call.
            onSuccess(MmkvStore.load(MMKV.defaultMMKV().decodeString(str), Preset::class.java))
        }
    }

}

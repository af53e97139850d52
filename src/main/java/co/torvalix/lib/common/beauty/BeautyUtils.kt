/*
 * Builds the option lists for a face-beauty panel and a style-filter panel, and writes chosen
 * values back into a `Preset`. `getSupportBeautyFilterData` copies the live intensities of the
 * `FURenderKit` `FaceBeauty` instance into `LocalVideoFilterData` items. Each item carries a
 * `filterKey` and a slider range. `getSupportStyleFilterData` returns a fixed list of style
 * filters with a starting strength. An item's `filterKey` and a new value can be passed to
 * `applyBeautyValue`, which maps the key to one field of `preset.beauty`, or to
 * `applyFilterValue`, which stores the key and strength in `preset.filter`. The `filterKey`
 * strings in the beauty list and the branches of `applyBeautyValue` must stay identical, or a
 * value sent for that key is silently dropped.
 */
package co.torvalix.lib.common.beauty

import android.content.Context

import androidx.compose.runtime.MutableState

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.Preset
import co.torvalix.lib.common.v2.bean.media.LocalVideoFilterData

import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty

import java.util.ArrayList

import unnamed.ChunkedLogger

/**
 * Holds no fields, so each call reads the render kit or builds its lists from scratch. Nothing is
 * cached between calls, and every call allocates new items and resolves the display strings again.
 */
object BeautyUtils {

    /**
     * Returns one reset entry followed by 33 adjustable beauty entries, in a fixed order. Each
     * entry's `current` is copied from the matching `FaceBeauty` intensity at call time. The list
     * is therefore a snapshot and does not follow later engine changes. For example, if the
     * engine's blur intensity is 4.2, the smoothing entry starts at 4.2 with `maxRange` 6.0.
     */
    fun getSupportBeautyFilterData(context: Context): ArrayList<LocalVideoFilterData> {
        // Local shorthand, so every entry name is resolved through the given context and follows
        // that context's resources and locale.
        fun getString(id: Int) = context.getString(id)

        // Result list. It is returned empty, never null, when there is no beauty instance, so
        // callers must cope with an empty list.
        val items = arrayListOf<LocalVideoFilterData>()
        // 获取美颜option
        val option = FURenderKit.getInstance().faceBeauty
        // `faceBeauty` is nullable. With no instance there are no intensities to copy, so the
        // method stops before building even the reset entry.
        if (option == null) {
            // Only logs a tag and a message. Nothing is thrown, so the caller learns of the
            // failure only through the empty list.
            ChunkedLogger.error(
                "BeautyUtils",
                "getSupportBeautyFilterData ",
            )
            // Because the reset entry is skipped too, an empty result means there is no beauty
            // instance, rather than a panel with only a reset button.
            return items
        }
        // 重置
        items.add(
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_reset,
                name = getString(R.string.camera_beauty_reset),
                filterKey = "", // 美颜
            )
        )
        // 磨皮
        val smoothItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_smooth,
            name = getString(R.string.camera_beauty_strength),
            filterKey = "blur_level" // 美颜
        )
        // Smoothing has the widest range, 6.0, against 2.0 for whitening and reddening and 1.0 for
        // every later entry. Code that turns a slider position into a value must use each item's
        // `maxRange`, not a fixed 1.0.
        smoothItem.maxRange = 6.0
        // The engine intensity is widened to `Double` here. `applyBeautyValue` narrows values back
        // to `Float`, so a read-then-write round trip keeps Float precision.
        smoothItem.current = option.blurIntensity.toDouble()
        // Each item is appended right after it is configured, so the order of these blocks is the
        // order of the result; moving a block moves its entry.
        items.add(smoothItem)
        // 美白
        val brightenItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_brighten,
            name = getString(R.string.camera_beauty_whiten),
            filterKey = "color_level" // 美颜
        )
        brightenItem.maxRange = 2.0
        brightenItem.current = option.colorIntensity.toDouble()
        items.add(brightenItem)

        // 红润
        val redItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_red,
            name = getString(R.string.camera_beauty_redden),
            filterKey = "red_level" // 美颜
        )
        redItem.maxRange = 2.0
        redItem.current = option.redIntensity.toDouble()
        items.add(redItem)

        // 亮眼
        val eyeBrightItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_brighteyes,
            name = getString(R.string.camera_beauty_brighteyes),
            filterKey = "eye_bright" // 美颜
        )
        // From this entry to the end of the list, every item uses `maxRange` 1.0.
        eyeBrightItem.maxRange = 1.0
        eyeBrightItem.current = option.eyeBrightIntensity.toDouble()
        items.add(eyeBrightItem)
        // 美牙
        val toothItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_whitening,
            name = getString(R.string.camera_beauty_whitening),
            filterKey = "tooth_whiten" // 美颜
        )
        toothItem.maxRange = 1.0
        toothItem.current = option.toothIntensity.toDouble()
        items.add(toothItem)
        // 去黑眼圈
        val removePouchItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_remove_pouch,
            name = getString(R.string.camera_beauty_remove_pouch),
            filterKey = "remove_pouch_strength" // 美颜
        )
        removePouchItem.maxRange = 1.0
        removePouchItem.current = option.removePouchIntensity.toDouble()
        items.add(removePouchItem)
        // 去法令纹
        val removeLawPatternItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_remove_nasolabial_folds,
            name = getString(R.string.camera_beauty_remove_nasolabial_folds),
            filterKey = "remove_nasolabial_folds_strength" // 美颜
        )
        removeLawPatternItem.maxRange = 1.0
        removeLawPatternItem.current = option.removeLawPatternIntensity.toDouble()
        items.add(removeLawPatternItem)
        // 瘦脸type
        val cheekThinningItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_thinning,
            name = getString(R.string.camera_beauty_thinning),
            filterKey = "cheek_thinning" // 美颜
        )
        cheekThinningItem.maxRange = 1.0
        cheekThinningItem.current = option.cheekThinningIntensity.toDouble()
        items.add(cheekThinningItem)

        // V脸type
        val cheekVItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_v,
            name = getString(R.string.camera_beauty_v),
            filterKey = "cheek_v" // 美颜
        )
        cheekVItem.maxRange = 1.0
        cheekVItem.current = option.cheekVIntensity.toDouble()
        items.add(cheekVItem)
        // 窄脸type
        val cheekNarrowItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_narrow,
            name = getString(R.string.camera_beauty_narrow),
            filterKey = "cheek_narrow" // 美颜
        )
        cheekNarrowItem.maxRange = 1.0
        cheekNarrowItem.current = option.cheekNarrowIntensity.toDouble()
        items.add(cheekNarrowItem)
        // 短脸type
        val cheekShortItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_short,
            name = getString(R.string.camera_beauty_short),
            filterKey = "cheek_short" // 美颜
        )
        cheekShortItem.maxRange = 1.0
        cheekShortItem.current = option.cheekShortIntensity.toDouble()
        items.add(cheekShortItem)
        // 小脸type
        val cheekSmallItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_small,
            name = getString(R.string.camera_beauty_small),
            filterKey = "cheek_small" // 美颜
        )
        cheekSmallItem.maxRange = 1.0
        cheekSmallItem.current = option.cheekSmallIntensity.toDouble()
        items.add(cheekSmallItem)

        // 瘦颧骨type
        val cheekBonesItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_cheekbones,
            name = getString(R.string.camera_beauty_cheekbones),
            filterKey = "intensity_cheekbones" // 美颜
        )
        // From here on, most keys carry an `intensity_` prefix while the earlier ones do not. The
        // prefix is part of the exact string matched in `applyBeautyValue`, so it cannot be
        // dropped on either side.
        cheekBonesItem.maxRange = 1.0
        cheekBonesItem.current = option.cheekBonesIntensity.toDouble()
        items.add(cheekBonesItem)
        // 瘦下颌type
        val lowerJawItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_lower_aw,
            name = getString(R.string.camera_beauty_lower_aw),
            filterKey = "intensity_lower_jaw" // 美颜
        )
        lowerJawItem.maxRange = 1.0
        lowerJawItem.current = option.lowerJawIntensity.toDouble()
        items.add(lowerJawItem)
        // 下巴type
        val chinItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_chin,
            name = getString(R.string.camera_beauty_chin),
            filterKey = "intensity_chin" // 美颜
        )
        chinItem.maxRange = 1.0
        chinItem.current = option.chinIntensity.toDouble()
        // Chin is one of eight entries given `default` 0.5, the middle of their 1.0 range: chin,
        // forehead, eye enlarging, eye space, eye rotate, long nose, mouth and philtrum. The other
        // entries leave `default` as `LocalVideoFilterData` sets it.
        chinItem.default = 0.5
        items.add(chinItem)
        // 额头type
        val forheadItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_forehead,
            name = getString(R.string.camera_beauty_forehead),
            filterKey = "intensity_forehead_mode2" // 美颜
        )
        forheadItem.maxRange = 1.0
        // The forehead, eye enlarging, nose and mouth entries read the V2 intensity properties,
        // and their keys end in `mode2`. `applyBeautyValue` matches those suffixed keys exactly.
        forheadItem.current = option.forHeadIntensityV2.toDouble()
        forheadItem.default = 0.5
        items.add(forheadItem)

        // 大眼
        val eyeEnlargingItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_eye_enlarging,
            name = getString(R.string.camera_beauty_eye_enlarging),
            filterKey = "eye_enlarging_mode2" // 美颜
        )
        eyeEnlargingItem.maxRange = 1.0
        eyeEnlargingItem.current = option.eyeEnlargingIntensityV2.toDouble()
        eyeEnlargingItem.default = 0.5
        items.add(eyeEnlargingItem)

        // 圆眼
        val eyeCircleItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_eye_circle,
            name = getString(R.string.camera_beauty_eye_circle),
            filterKey = "intensity_eye_circle" // 美颜
        )
        eyeCircleItem.maxRange = 1.0
        eyeCircleItem.current = option.cheekCircleIntensity.toDouble()
        items.add(eyeCircleItem)

        // 开眼角
        val canthusItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_canthus,
            name = getString(R.string.camera_beauty_canthus),
            filterKey = "intensity_canthus" // 美颜
        )
        canthusItem.maxRange = 1.0
        canthusItem.current = option.canthusIntensity.toDouble()
        items.add(canthusItem)
        // 眼距
        val eyeSpaceItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_eye_space,
            name = getString(R.string.camera_beauty_eye_space),
            filterKey = "intensity_eye_space" // 美颜
        )
        eyeSpaceItem.maxRange = 1.0
        eyeSpaceItem.current = option.eyeSpaceIntensity.toDouble()
        eyeSpaceItem.default = 0.5
        items.add(eyeSpaceItem)
        // 眼睛角度
        val eyeRotateItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_eye_rotate,
            name = getString(R.string.camera_beauty_eye_rotate),
            filterKey = "intensity_eye_rotate" // 美颜
        )
        eyeRotateItem.maxRange = 1.0
        eyeRotateItem.current = option.eyeRotateIntensity.toDouble()
        eyeRotateItem.default = 0.5
        items.add(eyeRotateItem)
        // 鼻子
        val noseItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_nose,
            name = getString(R.string.camera_beauty_nose),
            filterKey = "intensity_nose_mode2" // 美颜
        )
        noseItem.maxRange = 1.0
        noseItem.current = option.noseIntensityV2.toDouble()
        items.add(noseItem)
        // 长鼻子
        val longNoseItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_long_nose,
            name = getString(R.string.camera_beauty_long_nose),
            filterKey = "intensity_long_nose" // 美颜
        )
        longNoseItem.maxRange = 1.0
        longNoseItem.current = option.longNoseIntensity.toDouble()
        longNoseItem.default = 0.5
        items.add(longNoseItem)
        // 嘴型
        val mouthItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_mouth,
            name = getString(R.string.camera_beauty_mouth),
            filterKey = "intensity_mouth_mode2" // 美颜
        )
        mouthItem.maxRange = 1.0
        mouthItem.current = option.mouthIntensityV2.toDouble()
        mouthItem.default = 0.5
        items.add(mouthItem)
        // 人中
        val philtrumItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_philtrum,
            name = getString(R.string.camera_beauty_philtrum),
            filterKey = "intensity_philtrum" // 美颜
        )
        philtrumItem.maxRange = 1.0
        philtrumItem.current = option.philtrumIntensity.toDouble()
        philtrumItem.default = 0.5
        items.add(philtrumItem)
        // 微笑
        val smileItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_smile,
            name = getString(R.string.camera_beauty_smile),
            filterKey = "intensity_smile" // 美颜
        )
        smileItem.maxRange = 1.0
        smileItem.current = option.smileIntensity.toDouble()
        items.add(smileItem)
        // 锐度
        val sharpenItem = LocalVideoFilterData(
            iconRId = R.mipmap.l11_icon_beauty_sharpen,
            name = getString(R.string.camera_beauty_sharpen),
            filterKey = "sharpen" // 美颜
        )
        // Sharpen is near the end of this list but is the third branch in `applyBeautyValue`.
        // Branch order there does not matter, since each key matches only one branch.
        sharpenItem.maxRange = 1.0
        sharpenItem.current = option.sharpenIntensity.toDouble()
        items.add(sharpenItem)
        // 立体感
        val faceThreedItem = LocalVideoFilterData(
            iconRId = R.mipmap.beauty_face_threed,
            name = getString(R.string.camera_beauty_face_threed),
            filterKey = "face_threed" // 美颜
        )
        // The `faceThreeIntensity` property feeds the `face_threed` key, which `applyBeautyValue`
        // writes to `faceThreed`. Searching for one spelling will not find the others.
        faceThreedItem.maxRange = 1.0
        faceThreedItem.current = option.faceThreeIntensity.toDouble()
        items.add(faceThreedItem)
        // 眼睛大小
        val eyeHeightnItem = LocalVideoFilterData(
            iconRId = R.mipmap.beauty_eye_height,
            name = getString(R.string.camera_beauty_eye_height),
            filterKey = "intensity_eye_height" // 美颜
        )
        eyeHeightnItem.maxRange = 1.0
        eyeHeightnItem.current = option.eyeHeightIntensity.toDouble()
        items.add(eyeHeightnItem)
        // 嘴唇厚度
        val lipThickItem = LocalVideoFilterData(
            iconRId = R.mipmap.beauty_lip_thick,
            name = getString(R.string.camera_beauty_lip_thick),
            filterKey = "intensity_lip_thick" // 美颜
        )
        lipThickItem.maxRange = 1.0
        lipThickItem.current = option.lipThickIntensity.toDouble()
        items.add(lipThickItem)
        // 眉毛位置
        val browHeightnItem = LocalVideoFilterData(
            iconRId = R.mipmap.beauty_brow_height,
            name = getString(R.string.camera_beauty_brow_height),
            filterKey = "intensity_brow_height" // 美颜
        )
        browHeightnItem.maxRange = 1.0
        browHeightnItem.current = option.browHeightIntensity.toDouble()
        items.add(browHeightnItem)
        // 眉毛间距
        val browSpaceItem = LocalVideoFilterData(
            iconRId = R.mipmap.beauty_brow_space,
            name = getString(R.string.camera_beauty_brow_space),
            filterKey = "intensity_brow_space" // 美颜
        )
        browSpaceItem.maxRange = 1.0
        browSpaceItem.current = option.browSpaceIntensity.toDouble()
        items.add(browSpaceItem)
        // 眉毛浓度
        val browThickItem = LocalVideoFilterData(
            iconRId = R.mipmap.beauty_brow_thick,
            name = getString(R.string.camera_beauty_brow_space),
            filterKey = "intensity_brow_thick" // 美颜
        )
        browThickItem.maxRange = 1.0
        browThickItem.current = option.browThickIntensity.toDouble()
        items.add(browThickItem)

        // A new `ArrayList` on every call. Since only number copies were taken, editing these
        // items changes nothing in the render kit.
        return items
    }

    /**
     * Builds the style list without touching the render kit, so unlike the beauty list it never
     * comes back empty and does not depend on engine state. Each name is a localized group string
     * plus an underscore and the number that ends the `filterKey`. For example, the entry keyed
     * `"mitao3"` is named from `camera_filter_peach` plus `"_3"`. Numbers skip within some groups,
     * so the suffix follows the key, not the position in the list.
     */
    fun getSupportStyleFilterData(context: Context): ArrayList<LocalVideoFilterData> {
        // Same shorthand as in the beauty list. A group's string is looked up again for every
        // entry of that group.
        fun getString(id: Int) = context.getString(id)
        // No `maxRange` or `default` is set on these entries, so both keep their
        // `LocalVideoFilterData` values. `"origin"` must stay at index 0 because the loop below
        // depends on its position.
        val items = arrayListOf<LocalVideoFilterData>(
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_original,
                name = getString(R.string.camera_filter_original),
                filterKey = "origin",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_1,
                name = getString(R.string.camera_filter_natural) + "_1",
                filterKey = "ziran1",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_2,
                name = getString(R.string.camera_filter_natural) + "_2",
                filterKey = "ziran2",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_3,
                name = getString(R.string.camera_filter_natural) + "_3",
                filterKey = "ziran3",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_4,
                name = getString(R.string.camera_filter_natural) + "_4",
                filterKey = "ziran4",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_5,
                name = getString(R.string.camera_filter_natural) + "_5",
                filterKey = "ziran5",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_6,
                name = getString(R.string.camera_filter_natural) + "_6",
                filterKey = "ziran6",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_7,
                name = getString(R.string.camera_filter_natural) + "_7",
                filterKey = "ziran7",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_natural_8,
                name = getString(R.string.camera_filter_natural) + "_8",
                filterKey = "ziran8",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_1,
                name = getString(R.string.camera_filter_grey) + "_1",
                filterKey = "zhiganhui1",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_2,
                name = getString(R.string.camera_filter_grey) + "_2",
                filterKey = "zhiganhui2",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_3,
                name = getString(R.string.camera_filter_grey) + "_3",
                filterKey = "zhiganhui3",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_4,
                name = getString(R.string.camera_filter_grey) + "_4",
                filterKey = "zhiganhui4",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_5,
                name = getString(R.string.camera_filter_grey) + "_5",
                filterKey = "zhiganhui5",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_6,
                name = getString(R.string.camera_filter_grey) + "_6",
                filterKey = "zhiganhui6",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_7,
                name = getString(R.string.camera_filter_grey) + "_7",
                filterKey = "zhiganhui7",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_texture_gray_8,
                name = getString(R.string.camera_filter_grey) + "_8",
                filterKey = "zhiganhui8",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_1,
                name = getString(R.string.camera_filter_peach) + "_1",
                filterKey = "mitao1",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_2,
                name = getString(R.string.camera_filter_peach) + "_2",
                filterKey = "mitao2",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_3,
                name = getString(R.string.camera_filter_peach) + "_3",
                filterKey = "mitao3",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_4,
                name = getString(R.string.camera_filter_peach) + "_4",
                filterKey = "mitao4",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_5,
                name = getString(R.string.camera_filter_peach) + "_5",
                filterKey = "mitao5",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_6,
                name = getString(R.string.camera_filter_peach) + "_6",
                filterKey = "mitao6",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_7,
                name = getString(R.string.camera_filter_peach) + "_7",
                filterKey = "mitao7",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_peach_8,
                name = getString(R.string.camera_filter_peach) + "_8",
                filterKey = "mitao8",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_1,
                name = getString(R.string.camera_filter_dazzlingly) + "_1",
                filterKey = "bailiang1",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_2,
                name = getString(R.string.camera_filter_dazzlingly) + "_2",
                filterKey = "bailiang2",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_3,
                name = getString(R.string.camera_filter_dazzlingly) + "_3",
                filterKey = "bailiang3",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_4,
                name = getString(R.string.camera_filter_dazzlingly) + "_4",
                filterKey = "bailiang4",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_5,
                name = getString(R.string.camera_filter_dazzlingly) + "_5",
                filterKey = "bailiang5",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_6,
                name = getString(R.string.camera_filter_dazzlingly) + "_6",
                filterKey = "bailiang6",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_bailiang_7,
                name = getString(R.string.camera_filter_dazzlingly) + "_7",
                filterKey = "bailiang7",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_1,
                name = getString(R.string.camera_filter_pink) + "_1",
                filterKey = "fennen1"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_2,
                name = getString(R.string.camera_filter_pink) + "_2",
                filterKey = "fennen2"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_3,
                name = getString(R.string.camera_filter_pink) + "_3",
                filterKey = "fennen3"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_5,
                name = getString(R.string.camera_filter_pink) + "_5",
                filterKey = "fennen5"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_6,
                name = getString(R.string.camera_filter_pink) + "_6",
                filterKey = "fennen6",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_7,
                name = getString(R.string.camera_filter_pink) + "_7",
                filterKey = "fennen7",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_fennen_8,
                name = getString(R.string.camera_filter_pink) + "_8",
                filterKey = "fennen8",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_1,
                name = getString(R.string.camera_filter_cool) + "_1",
                filterKey = "lengsediao1",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_2,
                name = getString(R.string.camera_filter_cool) + "_2",
                filterKey = "lengsediao2",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_3,
                name = getString(R.string.camera_filter_cool) + "_3",
                filterKey = "lengsediao3",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_4,
                name = getString(R.string.camera_filter_cool) + "_4",
                filterKey = "lengsediao4",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_7,
                name = getString(R.string.camera_filter_cool) + "_7",
                filterKey = "lengsediao7",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_8,
                name = getString(R.string.camera_filter_cool) + "_8",
                filterKey = "lengsediao8",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_lengsediao_11,
                name = getString(R.string.camera_filter_cool) + "_11",
                filterKey = "lengsediao11",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_nuansediao_1,
                name = getString(R.string.camera_filter_warm) + "_1",
                filterKey = "nuansediao1"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_nuansediao_2,
                name = getString(R.string.camera_filter_warm) + "_2",
                filterKey = "nuansediao2"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_1,
                name = getString(R.string.camera_filter_personality) + "_1",
                filterKey = "gexing1"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_2,
                name = getString(R.string.camera_filter_personality) + "_2",
                filterKey = "gexing2"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_3,
                name = getString(R.string.camera_filter_personality) + "_3",
                filterKey = "gexing3"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_4,
                name = getString(R.string.camera_filter_personality) + "_4",
                filterKey = "gexing4"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_5,
                name = getString(R.string.camera_filter_personality) + "_5",
                filterKey = "gexing5"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_7,
                name = getString(R.string.camera_filter_personality) + "_7",
                filterKey = "gexing7"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_10,
                name = getString(R.string.camera_filter_personality) + "_10",
                filterKey = "gexing10",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_gexing_11,
                name = getString(R.string.camera_filter_personality) + "_11",
                filterKey = "gexing11",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_xiaoqingxin_1,
                name = getString(R.string.camera_filter_fresh) + "_1",
                filterKey = "xiaoqingxin1",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_xiaoqingxin_3,
                name = getString(R.string.camera_filter_fresh) + "_3",
                filterKey = "xiaoqingxin3",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_xiaoqingxin_4,
                name = getString(R.string.camera_filter_fresh) + "_4",
                filterKey = "xiaoqingxin4",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_xiaoqingxin_6,
                name = getString(R.string.camera_filter_fresh) + "_6",
                filterKey = "xiaoqingxin6",
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_heibai_1,
                name = getString(R.string.camera_filter_black) + "_1",
                filterKey = "heibai1"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_heibai_2,
                name = getString(R.string.camera_filter_black) + "_2",
                filterKey = "heibai2"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_heibai_3,
                name = getString(R.string.camera_filter_black) + "_3",
                filterKey = "heibai3"
            ),
            LocalVideoFilterData(
                iconRId = R.mipmap.l11_icon_filter_style_heibai_4,
                name = getString(R.string.camera_filter_black) + "_4",
                filterKey = "heibai4"
            )
        )
        // 原图(第一项)保持默认值
        for (index in 1 until items.size) {
            // Every entry except index 0 starts at 0.4. The loop covers index 1 (`"ziran1"`)
            // through the last index, and `"origin"` keeps its class-defined `current`. If
            // `"origin"` were moved away from index 0, it would get 0.4 and whichever entry took
            // index 0 would keep its default.
            items[index].current = 0.4
        }
        // The list is fresh on each call, so the 0.4 starting values come back every time instead
        // of remembering earlier choices.
        return items
    }

    /**
     * Writes one value into the field of `preset.value.beauty` chosen by a key from
     * `getSupportBeautyFilterData`. It changes fields inside the existing `Preset` object;
     * `preset.value` itself is never reassigned, and the render kit is not touched here. Values
     * are not clamped, so a smoothing value of 6.0 is stored as 6.0f, and a value outside an
     * entry's `maxRange` is kept exactly as given.
     */
    fun applyBeautyValue(key: String, preset: MutableState<Preset?>, value: Double) {
        // With no preset the call does nothing. This check is the only guard for all the `!!` uses
        // below.
        if (preset.value == null) return
        // There is no `else` branch. Any key without a matching branch, such as one not produced
        // by the beauty list, passes through without effect.
        when (key) {
            // 美白
            "color_level" -> {
                // `toFloat` narrows the `Double`. A value like 0.1 is stored as the nearest
                // `Float`, so converting it back to `Double` can differ in the last digits.
                preset.value!!.beauty.color = value.toFloat()
            }

            // 红润
            "red_level" -> {
                preset.value!!.beauty.red = value.toFloat()
            }

            // 锐度
            "sharpen" -> {
                preset.value!!.beauty.sharpen = value.toFloat()
            }

            // 磨皮
            "blur_level" -> {
                // Blur can legitimately reach 6.0 because that is the smoothing entry's
                // `maxRange`. The other fields here receive at most 2.0 or 1.0 only if callers
                // respect each entry's range.
                preset.value!!.beauty.blur = value.toFloat()
            }

            // 亮眼
            "eye_bright" -> {
                preset.value!!.beauty.eyeBright = value.toFloat()
            }

            // 美牙
            "tooth_whiten" -> {
                preset.value!!.beauty.tooth = value.toFloat()
            }

            // 去黑眼
            "remove_pouch_strength" -> {
                preset.value!!.beauty.removePouch = value.toFloat()
            }

            // 去法令纹
            "remove_nasolabial_folds_strength" -> {
                preset.value!!.beauty.removeNasolabialFolds = value.toFloat()
            }

            // 瘦脸
            "cheek_thinning" -> {
                preset.value!!.beauty.cheekThinning = value.toFloat()
            }

            // V脸
            "cheek_v" -> {
                preset.value!!.beauty.cheekV = value.toFloat()
            }

            // 窄脸
            "cheek_narrow" -> {
                preset.value!!.beauty.cheekNarrow = value.toFloat()
            }

            // 短脸
            "cheek_short" -> {
                preset.value!!.beauty.cheekShort = value.toFloat()
            }

            // 小脸
            "cheek_small" -> {
                preset.value!!.beauty.cheekSmall = value.toFloat()
            }

            // 瘦颧骨
            "intensity_cheekbones" -> {
                preset.value!!.beauty.cheekBones = value.toFloat()
            }

            // 瘦下颌
            "intensity_lower_jaw" -> {
                preset.value!!.beauty.lowerJaw = value.toFloat()
            }

            // 下巴
            "intensity_chin" -> {
                preset.value!!.beauty.chin = value.toFloat()
            }

            // 额头
            "intensity_forehead_mode2" -> {
                // The key ends in `mode2` while the field is `foreHead`. The branch fires only
                // when the key matches the list's `filterKey` exactly, case included.
                preset.value!!.beauty.foreHead = value.toFloat()
            }

            // 大眼
            "eye_enlarging_mode2" -> {
                preset.value!!.beauty.eyeEnlarging = value.toFloat()
            }

            // 圆眼
            "intensity_eye_circle" -> {
                preset.value!!.beauty.eyeCircle = value.toFloat()
            }

            // 开眼角
            "intensity_canthus" -> {
                preset.value!!.beauty.canthus = value.toFloat()
            }

            // 眼距
            "intensity_eye_space" -> {
                preset.value!!.beauty.eyeSpace = value.toFloat()
            }

            // 眼睛角度
            "intensity_eye_rotate" -> {
                preset.value!!.beauty.eyeRotate = value.toFloat()
            }

            // 鼻子
            "intensity_nose_mode2" -> {
                preset.value!!.beauty.nose = value.toFloat()
            }

            // 长鼻
            "intensity_long_nose" -> {
                preset.value!!.beauty.longNose = value.toFloat()
            }

            // 嘴型
            "intensity_mouth_mode2" -> {
                preset.value!!.beauty.mouth = value.toFloat()
            }

            // 人中
            "intensity_philtrum" -> {
                preset.value!!.beauty.philtrum = value.toFloat()
            }

            // 微笑
            "intensity_smile" -> {
                preset.value!!.beauty.smile = value.toFloat()
            }

            // 立体感
            "face_threed" -> {
                // Pairs with the entry built from `faceThreeIntensity`, so the value read from the
                // engine and the value written back use different property names.
                preset.value!!.beauty.faceThreed = value.toFloat()
            }

            // 眼睛大小
            "intensity_eye_height" -> {
                preset.value!!.beauty.eyeHeight = value.toFloat()
            }

            // 嘴唇厚度
            "intensity_lip_thick" -> {
                preset.value!!.beauty.lipThick = value.toFloat()
            }

            // 眉毛位置
            "intensity_brow_height" -> {
                preset.value!!.beauty.browHeight = value.toFloat()
            }

            // 眉毛间距
            "intensity_brow_space" -> {
                preset.value!!.beauty.browSpace = value.toFloat()
            }

            "intensity_brow_thick" -> {
                // Last branch. A new beauty entry needs both an item in
                // `getSupportBeautyFilterData` and a branch here; otherwise values sent for its
                // key are dropped.
                preset.value!!.beauty.browThick = value.toFloat()
            } // 眉毛厚度
        }
    }

    /**
     * Records a style-filter choice: the key becomes `filter.name` and the strength becomes
     * `filter.value`. Unlike `applyBeautyValue`, there is no null guard and no key check, so any
     * string is stored. If `preset.value` is null, the first `!!` throws `NullPointerException`
     * before anything is written.
     */
    fun applyFilterValue(key: String, preset: MutableState<Preset?>, value: Double) {
        // The strength is written first; with a null preset this line throws, so neither field
        // changes.
        preset.value!!.filter.value = value.toFloat()
        // The key is stored as given, for example `"ziran2"` from the style list, so any later
        // reader of `filter.name` gets that exact string.
        preset.value!!.filter.name = key
    }

}

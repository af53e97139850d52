package co.torvalix.lib.common.v2.bean.common

/**
 * Every parameter is required, so building one means passing all thirty-three values in order or
 * by name. As a data class with var fields, equals, hashCode and copy use every field, so changing
 * a field on an instance used as a hash key or set member changes its hash.
 */
data class BeautyData(
    /**
     * 磨皮
     */
    var blur: Float,

    /**
     * 美白
     */
    var color: Float,

    /**
     * 红润
     */
    var red: Float,

    /**
     * 锐化
     */
    var sharpen: Float,

    /**
     * 去法令纹
     */
    var removeNasolabialFolds: Float,

    /**
     * 瘦脸
     */
    var cheekThinning: Float,

    /**
     * 瘦下颚
     */
    var cheekV: Float,

    /**
     * 瘦脸型
     */
    var cheekNarrow: Float,

    /**
     * 缩短脸型
     */
    var cheekShort: Float,

    /**
     * 小脸
     */
    var cheekSmall: Float,

    /**
     * 瘦颧骨
     */
    var cheekBones: Float,

    /**
     * 瘦下颌骨
     */
    var lowerJaw: Float,

    /**
     * 下巴
     */
    var chin: Float,

    /**
     * 额头
     */
    var foreHead: Float,

    /**
     * 去眼袋
     */
    var removePouch: Float,

    /**
     * 开眼角
     */
    var canthus: Float,

    /**
     * 亮眼
     */
    var eyeBright: Float,

    /**
     * 大眼
     */
    var eyeEnlarging: Float,

    /**
     * 圆眼
     */
    var eyeCircle: Float,

    /**
     * 眼间距
     */
    var eyeSpace: Float,

    /**
     * 眼睛角度
     */
    var eyeRotate: Float,

    /**
     * 鼻子大小
     */
    var nose: Float,

    /**
     * 鼻梁
     */
    var longNose: Float,

    /**
     * 嘴型
     */
    var mouth: Float,

    /**
     * 缩人中
     */
    var philtrum: Float,

    /**
     * 微笑嘴角
     */
    var smile: Float,

    /**
     * 牙齿美白
     */
    var tooth: Float,

    /**
     * 立体感
     */
    var faceThreed: Float,

    /**
     * 眼睛位置
     */
    var eyeHeight: Float,

    /**
     * 嘴唇厚度
     */
    var lipThick: Float,

    /**
     * 眉毛弧度
     */
    var browHeight: Float,

    /**
     * 眉间距
     */
    var browSpace: Float,

    /**
     * 眉毛粗细
     */
    var browThick: Float,
)

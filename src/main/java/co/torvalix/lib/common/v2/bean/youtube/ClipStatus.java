package co.torvalix.lib.common.v2.bean.youtube;

/**
 * Constants are declared in step order; reordering them changes their ordinal() values.
 */
public enum ClipStatus {
    Setup1Clip, //步骤1，切割主clip
    Setup2Clipping, // 步骤2，选择clip的开始和结束
    Setup3Caption, // 步骤3，选择caption的开始和结束
    Setup4Upload, // 步骤4，上传
    SetupSetTags, // 步骤5，设置 tags
    ;
}

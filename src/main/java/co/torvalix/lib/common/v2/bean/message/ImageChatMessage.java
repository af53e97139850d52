/*
 * Image chat message that holds a local path, an image attachment from the messaging SDK, and a
 * width and height, all fixed at construction.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ImageChatMessage extends BaseChatMessage {

    public static final int $stable = 8;

    private final String path;
    private final ImageAttachment imageAttach;
    private final int width;
    private final int height;

    // getter
    public final String getPath() { return this.path; }

    public final ImageAttachment getImageAttach() { return this.imageAttach; }

    public final int getWidth() { return this.width; }

    public final int getHeight() { return this.height; }

    // 主构造器
    public ImageChatMessage(String path, ImageAttachment imageAttach, int width, int height) {
        this.path = path;
        this.imageAttach = imageAttach;
        this.width = width;
        this.height = height;
    }

    // 默认宽高 0
    public ImageChatMessage(String path, ImageAttachment imageAttach, int width,
                          int height, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 of mask mark width and height as omitted. Mask 12 gives 0 by 0, and mask 4
        // zeroes only the width. The path and imageAttach always pass through.
        this(
                path,
                imageAttach,
                (mask & 4) != 0 ? 0 : width,
                (mask & 8) != 0 ? 0 : height
        );
    }

}

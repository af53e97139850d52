/*
 * Immutable video chat message that pairs a local file path and a NIM VideoAttachment with a
 * duration, a width and a height. The path and attach values are null-checked on construction, and
 * the three numbers are stored unchecked. A second constructor fills any of those numbers with
 * zero according to bit flags.
 */
package co.torvalix.lib.common.v2.bean.message;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;


@StabilityInferred(parameters = 0)
public final class VideoChatMessage extends BaseChatMessage {
    public static final int $stable = 8;

    private final String path;

    private final VideoAttachment attach;


    private final long duration;

    private final int width;

    private final int height;

    public VideoChatMessage(String path, VideoAttachment attach, long duration, int width, int height) {
        super();
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(attach, "attach");
        this.path = path;
        this.attach = attach;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public VideoChatMessage(String path, VideoAttachment attach, long duration, int width, int height, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 16 of mask zero duration, width and height; e.g. mask 24 keeps the given
        // duration but forces width and height to 0, while path and attach always pass through to
        // the null checks.
        this(path, attach, (mask & 4) != 0 ? 0L : duration, (mask & 8) != 0 ? 0 : width, (mask & 16) != 0 ? 0 : height);
    }

    public final VideoAttachment getAttach() {
        return attach;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getHeight() {
        return height;
    }

    public final String getPath() {
        return path;
    }

    public final int getWidth() {
        return width;
    }
}

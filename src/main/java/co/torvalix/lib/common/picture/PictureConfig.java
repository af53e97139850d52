/*
 * Holds the options for one picture pick: whether to start with the camera rather than the
 * gallery, whether to crop, and the crop size. The two flags are fixed at construction. The size
 * starts at 800×600 and changes only through setSize4Crop, and only when cropping is on. It is
 * Serializable so PictureLauncher can put it into an Intent bundle.
 */
package co.torvalix.lib.common.picture;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;


/**
 * 图片选择配置
 *
 * @param isCamera 是否直接调起相机，否则直接进入图库
 * @param isCrop   是否裁剪
 */
public final class PictureConfig implements Serializable {
    private final boolean isCamera;
    private final boolean isCrop;
    private int cropWidth;
    private int cropHeight;

    public PictureConfig() {
        this(false, false, 3, null);
    }

    /**
     * Ignored when cropping is off, so a non-crop config keeps 800×600 whatever sizes are passed.
     */
    public final void setSize4Crop(int width, int height) {
        if (isCrop) {
            this.cropWidth = width;
            this.cropHeight = height;
        }
    }

    public PictureConfig(boolean isCamera, boolean isCrop) {
        this.isCamera = isCamera;
        this.isCrop = isCrop;
        //默认宽高
        this.cropWidth = 800;
        this.cropHeight = 600;
    }

    /**
     * Bit 1 of mask forces isCamera to false and bit 2 forces isCrop to false, whatever was
     * passed. The no-argument constructor passes 3, which gives a gallery pick with no crop.
     */
    public PictureConfig(boolean isCamera, boolean isCrop, int mask, DefaultConstructorMarker __) {
        this((mask & 1) != 0 ? false : isCamera, (mask & 2) != 0 ? false : isCrop);
    }

    public final int getCropHeight() {
        return this.cropHeight;
    }

    public final int getCropWidth() {
        return this.cropWidth;
    }

    public final boolean isCamera() {
        return this.isCamera;
    }

    public final boolean isCrop() {
        return this.isCrop;
    }
}

package co.torvalix.lib.common.util.face.data;

import unnamed.FaceBeautyFactoryBase;

/**
 * Abstract base for face-beauty factories; the face getter and setter maps each hold one.
 */
public abstract class FaceBeautyDataFactory extends FaceBeautyFactoryBase {
}

package co.torvalix.lib.common.util.face.data;

import java.util.HashMap;

/**
 * Declares a string-keyed map holding a FaceBeautyDataFactory, the face counterpart of the
 * body-slim setter map.
 */
class FaceBeautySetterMap extends HashMap<String, Object> {
   FaceBeautyDataFactory factory;

   public FaceBeautySetterMap(FaceBeautyDataFactory factory) {
      throw null;
   }
}

package co.torvalix.lib.common.util.face.data;

import java.util.HashMap;

/**
 * Declares a string-keyed map holding a FaceBeautyDataFactory, the face counterpart of the
 * body-slim getter map.
 */
class FaceBeautyGetterMap extends HashMap<String, Object> {
   FaceBeautyDataFactory factory;

   public FaceBeautyGetterMap(FaceBeautyDataFactory factory) {
      throw null;
   }
}

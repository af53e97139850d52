/*
 * Base for factories that supply the BodyBeauty model. Its static getBodyBeauty is the accessor
 * that the slim getter and setter maps call for every value.
 */
package co.torvalix.lib.common.util.face.data;

import com.faceunity.core.model.bodyBeauty.BodyBeauty;

import unnamed.BodyBeautyFactoryBase;

public abstract class BodyBeautyDataFactory extends BodyBeautyFactoryBase {
   public static BodyBeauty getBodyBeauty(BodyBeautyDataFactory factory) {
      throw null;
   }
}

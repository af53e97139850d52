/*
 * Maps seven body-slim parameter names to BodySlimGetter entries that each point back at this map.
 * It also has private readers that fetch each intensity from the factory's BodyBeauty. Every
 * reader goes through BodyBeautyDataFactory.getBodyBeauty on each call, so nothing is cached here.
 */
package co.torvalix.lib.common.util.face.data;

import java.util.HashMap;

class BodySlimGetterMap extends HashMap<String, Object> {
   /**
    * Set once in the constructor and used by every reader, so it must not be null when a reader
    * runs.
    */
   BodyBeautyDataFactory factory;

   public BodySlimGetterMap(BodyBeautyDataFactory factory) {
      this.factory = factory;
      // Every entry shares this same map instance. The key set is fixed here at construction, so
      // adding a parameter means adding a put here alongside its reader.
      this.put("BodySlimStrength", new BodySlimGetter(this));
      this.put("LegSlimStrength", new BodySlimGetter(this));
      this.put("WaistSlimStrength", new BodySlimGetter(this));
      this.put("ShoulderSlimStrength", new BodySlimGetter(this));
      this.put("HipSlimStrength", new BodySlimGetter(this));
      this.put("HeadSlim", new BodySlimGetter(this));
      this.put("LegSlim", new BodySlimGetter(this));
   }

   private double getBodySlim() {
      // Fetches the model again on each read, so the value reflects whatever BodyBeauty the
      // factory returns at that moment.
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getBodySlimIntensity();
   }

   private double getLegStretch() {
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getLegStretchIntensity();
   }

   private double getWaistSlim() {
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getWaistSlimIntensity();
   }

   private double getShoulderSlim() {
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getShoulderSlimIntensity();
   }

   private double getHipSlim() {
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getHipSlimIntensity();
   }

   private double getHeadSlim() {
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getHeadSlimIntensity();
   }

   private double getLegSlim() {
      return BodyBeautyDataFactory.getBodyBeauty(BodySlimGetterMap.this.factory).getLegSlimIntensity();
   }
}

/*
 * Mirrors the getter map for writes. It maps the same seven body-slim parameter names to
 * BodySlimSetter entries that point back at this map. It also has private writers that push each
 * intensity into the factory's BodyBeauty. Each writer fetches the model through
 * BodyBeautyDataFactory.getBodyBeauty on every call and keeps no value of its own.
 */
package co.torvalix.lib.common.util.face.data;

import java.util.HashMap;

class BodySlimSetterMap extends HashMap<String, Object> {
   /**
    * Set once in the constructor and used by every writer, so it must not be null when a writer
    * runs.
    */
   BodyBeautyDataFactory factory;

   public BodySlimSetterMap(BodyBeautyDataFactory factory) {
      this.factory = factory;
      // Uses the same keys as BodySlimGetterMap. Keeping the two key sets matched lets a name be
      // both read and written.
      this.put("BodySlimStrength", new BodySlimSetter(this));
      this.put("LegSlimStrength", new BodySlimSetter(this));
      this.put("WaistSlimStrength", new BodySlimSetter(this));
      this.put("ShoulderSlimStrength", new BodySlimSetter(this));
      this.put("HipSlimStrength", new BodySlimSetter(this));
      this.put("HeadSlim", new BodySlimSetter(this));
      this.put("LegSlim", new BodySlimSetter(this));
   }

   private void setBodySlim(double value) {
      // Writes straight into the model returned by the factory, so the change lands on the shared
      // BodyBeauty and no copy is kept here.
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setBodySlimIntensity(value);
   }

   private void setLegStretch(double value) {
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setLegStretchIntensity(value);
   }

   private void setWaistSlim(double value) {
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setWaistSlimIntensity(value);
   }

   private void setShoulderSlim(double value) {
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setShoulderSlimIntensity(value);
   }

   private void setHipSlim(double value) {
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setHipSlimIntensity(value);
   }

   private void setHeadSlim(double value) {
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setHeadSlimIntensity(value);
   }

   private void setLegSlim(double value) {
      BodyBeautyDataFactory.getBodyBeauty(BodySlimSetterMap.this.factory).setLegSlimIntensity(value);
   }
}

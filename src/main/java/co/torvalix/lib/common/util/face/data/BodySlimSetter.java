package co.torvalix.lib.common.util.face.data;

/**
 * Wraps a BodySlimSetterMap so that each map entry can refer back to the map that holds it.
 */
public final class BodySlimSetter {
   public final BodySlimSetterMap setters;

   public BodySlimSetter(BodySlimSetterMap setters) {
      this.setters = setters;
   }
}

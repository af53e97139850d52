package co.torvalix.lib.common.util.face.data;

/**
 * Wraps a BodySlimGetterMap so that each map entry can refer back to the map that holds it.
 */
public final class BodySlimGetter {
   public final BodySlimGetterMap getters;

   public BodySlimGetter(BodySlimGetterMap getters) {
      this.getters = getters;
   }
}

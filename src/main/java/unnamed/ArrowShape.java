/*
 * Describes a closed arrowhead as a two-segment path, a chevron whose tip sits at the given offset
 * along the edge with arms of one radius at 45 degrees.
 */
package unnamed;

public final class ArrowShape extends ShapeBase {
    public final float radius;

    public ArrowShape(float radius) {
        // Every path coordinate uses this radius, shrunk by 0.001.
        this.radius = radius - 0.001F;
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public void getEdgePath(float size, float offset, float center, PathBuilder outline) {
        float triangleSize = (float) (this.radius * Math.sqrt((double) 2) / (double) 2);
        // Because triangleSize is r/√2, this value is also r/√2. For a stored radius of 10, the
        // tip is at y ≈ -4.14 and the arms end at x = offset ± 7.07, y ≈ 2.93.
        float triangleOffset = (float) Math.sqrt(Math.pow(this.radius, 2.0) - Math.pow((double) triangleSize, 2.0));
        outline.moveTo(offset - triangleSize, -((float) (this.radius * Math.sqrt((double) 2) - (double) this.radius)) + triangleOffset);
        outline.lineTo(offset, -((float) (this.radius * Math.sqrt((double) 2) - (double) this.radius)));
        outline.lineTo(offset + triangleSize, -((float) (this.radius * Math.sqrt((double) 2) - (double) this.radius)) + triangleOffset);
    }
}

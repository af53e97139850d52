/*
 * Float geometry helpers: point distance, linear interpolation, a reach test, and the distance
 * from a touch point to the farthest rectangle corner, which is the radius a circle centred on the
 * touch needs to cover the rectangle.
 */
package unnamed;

public abstract class GeometryKt {
    public static float distance(float startX, float startY, float endX, float endY) {
        return (float) Math.hypot(endX - startX, endY - startY);
    }

    public static float lerp(float start, float stop, float fraction) {
        // Fraction 0 gives start and 1 gives stop; 0.25 from 0 to 100 gives 25. Fractions outside
        // 0..1 extrapolate.
        return (1 - fraction) * start + fraction * stop;
    }

    public static boolean reaches(float nearRadius, float farRadius, float distance) {
        // True when the near radius plus the distance covers the far radius, equality included.
        return (nearRadius + distance) >= farRadius;
    }

    public static float maxEdgeDistance(float touchX,
                                        float touchY,
                                        float left,
                                        float top,
                                        float right,
                                        float bottom) {
        float topLeftDistance = distance(touchX, touchY, left, top);
        float topRightDistance = distance(touchX, touchY, right, top);
        float bottomRightDistance = distance(touchX, touchY, right, bottom);
        float bottomLeftDistance = distance(touchX, touchY, left, bottom);
        return max(topLeftDistance, topRightDistance, bottomRightDistance, bottomLeftDistance);
    }

    public static float max(float first, float second, float third, float fourth) {
        // Ties fall through to later arguments: max(5, 5, 1, 1) returns the second 5, the same
        // value either way.
        return ((first > second) && (first > third)
                && (first > fourth)) ? first :
                (second > third && second > fourth) ?
                        second :
                        ((third > fourth) ? third :
                                fourth);
    }
}

/*
 * Integer floor arithmetic, interpolation and clamping helpers, plus building an android Path from
 * shape curve data and collecting key-path matches. tempPoint is shared static scratch state, so
 * buildPath calls must not overlap across threads.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public abstract class ShapeUtils {
    public static final PointF tempPoint = new PointF();

    /**
     * Rounds toward negative infinity. For example, floorDiv(-7, 2) gives r = -3; the signs differ
     * and the remainder is nonzero, so the result is -4. When y is 0, ArithmeticException is
     * thrown.
     */
    public static int floorDiv(int x, int y) {
        int r = x / y;
        boolean ceil = true;
        boolean z = (x ^ y) >= 0;
        if (x % y == 0) {
            ceil = false;
        }
        return (z || !ceil) ? r : r - 1;
    }

    /**
     * The result takes the sign of y: floorMod(-7, 2) = -7 - 2 * (-4) = 1.
     */
    public static int floorMod(int x, int y) {
        return x - (y * floorDiv(x, y));
    }

    public static float lerp(float a, float b, float percentage) {
        return ((b - a) * percentage) + a;
    }

    public static int lerpInt(int a, int b, float percentage) {
        // The cast truncates toward zero; for example, lerpInt(0, 3, 0.5f) gives 1.
        return (int) (a + percentage * (b - a));
    }

    public static int clampInt(int val, int min, int max) {
        return Math.max(min, Math.min(max, val));
    }

    public static float clampFloat(float val, float min, float max) {
        return Math.max(min, Math.min(max, val));
    }

    public static boolean inRange(float val, float min, float max) {
        return val >= min && val <= max;
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    /**
     * Both floats are truncated to int first, so floorMod(-7.9f, 2f) works on -7 and 2.
     */
    public static int floorMod(float x, float y) {
        return floorMod((int) x, (int) y);
    }

    public static void buildPath(ShapeData shapeData, Path path) {
        path.reset();
        PointF initialPoint = shapeData.getInitialPoint();
        path.moveTo(initialPoint.x, initialPoint.y);
        tempPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < shapeData.getCurves().size(); i++) {
            CubicCurveData curveData = (CubicCurveData) shapeData.getCurves().get(i);
            PointF cp1 = curveData.getControlPoint1();
            PointF cp2 = curveData.getControlPoint2();
            PointF vertex = curveData.getVertex();
            PointF pointF = tempPoint;
            // A straight line is used when the first control point equals the previous vertex and
            // the second equals the new vertex; otherwise a cubic curve is drawn.
            if (!cp1.equals(pointF) || !cp2.equals(vertex)) {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            } else {
                path.lineTo(vertex.x, vertex.y);
            }
            pointF.set(vertex.x, vertex.y);
        }
        if (shapeData.isClosed()) {
            path.close();
        }
    }

    public static void addMatchingContent(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath, KeyPathElement element) {
        // Adds the resolved key path only when keyPath matches the element's name at this depth.
        if (keyPath.matches(element.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(element.getName()).resolve(element));
        }
    }
}

/*
 * Builds the outline path of a rectangle whose four corners and four edges are shaped by a shape
 * appearance model, with an optional listener told about each piece. buildPath works in two
 * passes. The first computes every corner path and the transforms that place each corner and the
 * edge after it. The second appends corners and edges in index order 0 to 3, clockwise from top
 * right. Edges that overlap a neighbouring corner go into a separate path that is unioned in at
 * the end. Scratch paths, points and matrices are fields reused on every call, so one instance
 * builds one path at a time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class ShapePathProvider {
    /**
     * Returns the one instance held by Holder, created when Holder is first loaded; all callers
     * share its scratch fields.
     */
    public static ShapePathProvider getInstance(){
        return Holder.INSTANCE;
    }

    public abstract static class Holder {
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();
    }

    /**
     * Bundles the inputs of one buildPath call for the helper steps; path is the output being
     * written.
     */
    public static final class PathBuildParams {
        public final ShapeListener listener;
        public final ShapeAppearanceModel shapeAppearance;
        public final float interpolation;
        public final RectF bounds;
        public final Path path;
        public PathBuildParams(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, ShapeListener listener, Path path) {
            this.listener = listener;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }

    /**
     * Receives each corner or edge piece right after it is added, with the matrix that places it
     * and its index 0 to 3.
     */
    public interface ShapeListener {
        void onCornerAppended(PathBuilder path, Matrix matrix, int index);
        void onEdgeAppended(PathBuilder path, Matrix matrix, int index);
    }

    /**
     * cornerTransforms[i] places corner i at its bounds corner, and edgeTransforms[i] starts edge
     * i where corner i ends.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * Corner shapes in local coordinates, filled by each corner's strategy before being mapped
     * into view coordinates.
     */
    public final PathBuilder[] cornerPaths = new PathBuilder[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path boundsPath = new Path();
    public final PathBuilder tempShapePath = new PathBuilder();
    /**
     * Scratch point buffers; every helper overwrites them, so their values last only within one
     * step.
     */
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPathCopy = new Path();
    public final Path tempIntersectPath = new Path();
    /**
     * When false, every edge is appended straight to the main path with no overlap test.
     */
    public boolean shouldIntersect = true;

    public final float getEdgeAngle(int index) {
        // Rotation in degrees for corner and edge index: 0 gives 90, 1 gives 180, 2 gives 270 and
        // 3 gives 0.
        return (float) ((index + 1) % 4 * 90);
    }

    public ShapePathProvider() {
        // Each of the four slots gets its own path and matrices, so the corners stay separate
        // within one build.
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new PathBuilder();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }


    public void buildPathWithoutListener(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, Path path) {
        buildPath(shapeAppearance, interpolation, bounds, null, path);
    }



    public final void computeCornerPathAndTransform(PathBuildParams pathBuildParams, int index) {
        // The corner size for this index goes to the corner strategy, which draws into
        // cornerPaths[index] with a 90 degree angle at the given interpolation.
        CornerSize cornerSize = getCornerTreatment(index, pathBuildParams.shapeAppearance);
        getEdgeTreatment(index, pathBuildParams.shapeAppearance).getCornerPath(this.cornerPaths[index], 90.0f, pathBuildParams.interpolation, pathBuildParams.bounds, cornerSize);
        float edgeAngle = getEdgeAngle(index);
        // preRotate puts the rotation before the translation set just after reset, so the local
        // shape turns first and then moves. For index 1 it turns 180 degrees and lands at (right,
        // bottom).
        cornerTransforms[index].reset();
        getCornerPoint(index, pathBuildParams.bounds, tempPoint);
        cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
        cornerTransforms[index].preRotate(edgeAngle);
    }



    public final void appendCornerPath(PathBuildParams pathBuildParams, int index) {
        // The corner's local start point is mapped into view coordinates to find where it joins
        // the path.
        tempPoints[0] = cornerPaths[index].getStartX();
        tempPoints[1] = cornerPaths[index].getStartY();
        cornerTransforms[index].mapPoints(tempPoints);
        // Corner 0 opens the path; each later corner is joined by a straight line from where the
        // previous edge ended.
        if (index == 0) {
            pathBuildParams.path.moveTo(tempPoints[0], tempPoints[1]);
        } else {
            pathBuildParams.path.lineTo(tempPoints[0], tempPoints[1]);
        }
        cornerPaths[index].applyToPath(cornerTransforms[index], pathBuildParams.path);
        if (pathBuildParams.listener != null) {
            pathBuildParams.listener.onCornerAppended(cornerPaths[index], cornerTransforms[index], index);
        }
    }


    public final void computeEdgeTransform(int index) {
        // Edge index starts at the mapped end of corner index and shares that corner's rotation.
        float[] points = tempPoints;
        points[0] = cornerPaths[index].getEndX();
        tempPoints[1] = cornerPaths[index].getEndY();
        cornerTransforms[index].mapPoints(this.tempPoints);
        float edgeAngle = getEdgeAngle(index);
        edgeTransforms[index].reset();
        edgeTransforms[index].setTranslate(tempPoints[0], tempPoints[1]);
        edgeTransforms[index].preRotate(edgeAngle);
    }

    public final void getCornerPoint(int index, RectF bounds, PointF pointF) {
        // Index 1 is bottom right, 2 bottom left and 3 top left; 0 and any other value fall to top
        // right.
        if (index == 1) {
            pointF.set(bounds.right, bounds.bottom);
        } else if (index == 2) {
            pointF.set(bounds.left, bounds.bottom);
        } else if (index != 3) {
            pointF.set(bounds.right, bounds.top);
        } else {
            pointF.set(bounds.left, bounds.top);
        }
    }





    public final void appendEdgePath(PathBuildParams pathBuildParams, int index) {
        // The edge runs from the end of this corner to the start of the next one, with index 3
        // wrapping to 0.
        int nextIndex = (index + 1) % 4;
        tempPoints[0] = cornerPaths[index].getEndX();
        tempPoints[1] = cornerPaths[index].getEndY();
        cornerTransforms[index].mapPoints(tempPoints);
        tempPoints2[0] = cornerPaths[nextIndex].getStartX();
        tempPoints2[1] = cornerPaths[nextIndex].getStartY();
        cornerTransforms[nextIndex].mapPoints(tempPoints2);
        // The straight distance between those two ends, less 0.001 and floored at 0, is the length
        // given to the edge shape. Ends 100 apart give 99.999.
        float max = Math.max((float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]) - 0.001f, 0.0f);
        // The second length passed to the edge shape is this corner end's offset from the bounds
        // centre.
        float edgeLength = getEdgeLength(pathBuildParams.bounds, index);
        // The scratch shape restarts at the origin, so the edge is drawn in local coordinates and
        // placed by edgeTransforms.
        tempShapePath.reset(0.0f, 0.0f);
        ShapeBase edgeShape = getEdgeShape(index, pathBuildParams.shapeAppearance);
        edgeShape.getEdgePath(max, edgeLength, pathBuildParams.interpolation, tempShapePath);
        // The mapped edge is also kept in cornerPathCopy so it can be tested against both
        // neighbouring corners.
        cornerPathCopy.reset();
        tempShapePath.applyToPath(edgeTransforms[index], cornerPathCopy);
        // Edges that overlap a corner are collected separately and merged into the path at the end.
        if (this.shouldIntersect && (edgeShape.forceIntersection() || intersectsEdge(cornerPathCopy, index) || intersectsEdge(cornerPathCopy, nextIndex))) {
            cornerPathCopy.op(cornerPathCopy, boundsPath, Path.Op.DIFFERENCE);
            tempPoints[0] = tempShapePath.getStartX();
            tempPoints[1] = tempShapePath.getStartY();
            edgeTransforms[index].mapPoints(tempPoints);
            // The separate edge path is not joined to the main path, so it needs its own moveTo at
            // the edge's mapped start.
            edgePath.moveTo(tempPoints[0], tempPoints[1]);
            this.tempShapePath.applyToPath(this.edgeTransforms[index], this.edgePath);
        } else {
            // An edge that overlaps no corner continues the main path directly from the corner's
            // end.
            tempShapePath.applyToPath(edgeTransforms[index], pathBuildParams.path);
        }
        if (pathBuildParams.listener != null) {
            pathBuildParams.listener.onEdgeAppended(tempShapePath, edgeTransforms[index], index);
        }
    }

    public final ShapeBase getEdgeShape(int index, ShapeAppearanceModel shapeAppearanceModel) {
        // Same order as the corners: 1 is the bottom edge, 2 left, 3 top, and any other value
        // right.
        if (index == 1) {
            return shapeAppearanceModel.getBottomEdge();
        }
        if (index != 2) {
            return index != 3 ? shapeAppearanceModel.getRightEdge() : shapeAppearanceModel.getTopEdge();
        }
        return shapeAppearanceModel.getLeftEdge();
    }


    /**
     * Maps corner index into tempIntersectPath and intersects the given path with it. Path.op
     * overwrites the given path with the intersection, and a hit is reported whenever the bounds
     * of the result are not empty.
     */
    public final boolean intersectsEdge(Path path, int index) {
        tempIntersectPath.reset();
        cornerPaths[index].applyToPath(cornerTransforms[index], tempIntersectPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        tempIntersectPath.computeBounds(rectF, true);
        path.op(tempIntersectPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }


    public void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, ShapeListener listener, Path path) {
        // Rewinding the three paths clears what the previous call left; boundsPath then holds the
        // bounds as a clockwise rectangle.
        path.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);
        PathBuildParams params = new PathBuildParams(shapeAppearance, interpolation, bounds, listener, path);
        // Every corner and edge transform is computed before anything is appended, because
        // appending edge i needs the start point and transform of corner i+1, and edge 3 needs
        // corner 0.
        for (int i = 0; i < 4; i++) {
            computeCornerPathAndTransform(params, i);
            computeEdgeTransform(i);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            appendCornerPath(params, i2);
            appendEdgePath(params, i2);
        }
        // Closing joins the last edge back to the start of corner 0.
        path.close();
        edgePath.close();
        // Edges set aside for overlapping a corner, if any, are merged into the result with a
        // union.
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Returns the corner size for the index, using the same corner order as getCornerPoint.
     */
    public final CornerSize getCornerTreatment(int index, ShapeAppearanceModel shapeAppearanceModel) {
        if (index == 1) {
            return shapeAppearanceModel.getBottomRightCornerSize();
        }
        if (index != 2) {
            return index != 3 ? shapeAppearanceModel.getTopRightCornerSize() : shapeAppearanceModel.getTopLeftCornerSize();
        }
        return shapeAppearanceModel.getBottomLeftCornerSize();
    }

    /**
     * Returns the corner strategy for the index in the same order; computeCornerPathAndTransform
     * uses it to draw that corner's shape.
     */
    public final CornerStrategy getEdgeTreatment(int index, ShapeAppearanceModel shapeAppearanceModel) {
        if (index == 1) {
            return shapeAppearanceModel.getBottomRightCorner();
        }
        if (index != 2) {
            return index != 3 ? shapeAppearanceModel.getTopRightCorner() : shapeAppearanceModel.getTopLeftCorner();
        }
        return shapeAppearanceModel.getBottomLeftCorner();
    }




    /**
     * Distance from the mapped end of this corner to the bounds centre: along x for indices 1 and
     * 3, along y for 0 and 2. Bounds 0 to 200 wide with corner 1 ending at x 190 give 90.
     */
    public final float getEdgeLength(RectF bounds, int index) {
        tempPoints[0] = cornerPaths[index].endX;
        tempPoints[1] = cornerPaths[index].endY;
        cornerTransforms[index].mapPoints(tempPoints);
        if (index == 1 || index == 3) {
            return Math.abs(bounds.centerX() - tempPoints[0]);
        }
        return Math.abs(bounds.centerY() - tempPoints[1]);
    }


}

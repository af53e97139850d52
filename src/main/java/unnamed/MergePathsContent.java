/*
 * Combines the paths of sibling shape contents into one Path according to a Lottie MergePaths
 * mode. absorbChildren first claims the path-providing items listed before this one. Each getPath
 * call then rebuilds resultPath from scratch. MERGE appends the child paths. The other modes apply
 * a Path.Op between the first child and the union of the rest. A hidden merge returns an empty
 * path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MergePathsContent implements PathProvider, ContentListener {
    /**
     * Filled by absorbChildren with the nearest earlier item first.
     */
    public final List<PathProvider> children;
    public final Path firstPath;
    public final MergePaths mergePaths;
    public final String name;
    public final Path otherPaths;
    public final Path resultPath;

    public MergePathsContent(MergePaths mergePaths) {
        Path path = new Path();
        this.firstPath = path;
        Path path2 = new Path();
        this.otherPaths = path2;
        Path path3 = new Path();
        this.resultPath = path3;
        this.children = new ArrayList();
        this.name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    /**
     * Appends each child's path in list order with no boolean operation; it relies on getPath
     * having reset resultPath.
     */
    public final void mergeIntoResult() {
        for (int i = 0; i < this.children.size(); i++) {
            this.resultPath.addPath(this.children.get(i).getPath());
        }
    }

    /**
     * otherPaths gathers children from the last one down to index 1, and firstPath takes child 0.
     * Contents of a ContentGroup are transformed by the group's transform before they are added.
     * At least one child is required, since get(0) throws IndexOutOfBoundsException on an empty
     * list.
     */
    public final void applyPathOp(Path.Op op) {
        this.otherPaths.reset();
        this.firstPath.reset();
        for (int size = this.children.size() - 1; size >= 1; size--) {
            PathProvider pathContent = this.children.get(size);
            if (pathContent instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) pathContent;
                List<PathProvider> pathList = contentGroup.getContents();
                for (int size2 = pathList.size() - 1; size2 >= 0; size2--) {
                    Path pathFromData = pathList.get(size2).getPath();
                    pathFromData.transform(contentGroup.getTransform());
                    this.otherPaths.addPath(pathFromData);
                }
            } else {
                this.otherPaths.addPath(pathContent.getPath());
            }
        }
        PathProvider pathContent2 = this.children.get(0);
        if (pathContent2 instanceof ContentGroup) {
            ContentGroup contentGroup2 = (ContentGroup) pathContent2;
            List<PathProvider> pathList2 = contentGroup2.getContents();
            for (int i = 0; i < pathList2.size(); i++) {
                Path pathFromData2 = pathList2.get(i).getPath();
                pathFromData2.transform(contentGroup2.getTransform());
                this.firstPath.addPath(pathFromData2);
            }
        } else {
            this.firstPath.set(pathContent2.getPath());
        }
        // Path.op(path1, path2, op) stores the result in resultPath, with firstPath as path1 and
        // the other children as path2.
        this.resultPath.op(this.firstPath, this.otherPaths, op);
    }

    @Override
    public Path getPath() {
        this.resultPath.reset();
        if (this.mergePaths.isHidden()) {
            return this.resultPath;
        }
        switch (this.mergePaths.getMode()) {
            case MERGE:
                mergeIntoResult();
                break;
            case ADD:
                applyPathOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE removes firstPath from otherPaths, so the first child is cut
                // out of the others.
                applyPathOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyPathOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyPathOp(Path.Op.XOR);
                break;
        }
        return this.resultPath;
    }

    @Override
    public void onItemsChanged(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).onItemsChanged(contentsBefore, contentsAfter);
        }
    }

    @Override
    public void absorbChildren(ListIterator iterator) {
        // The first loop rewinds the iterator to this element itself. The second walks the earlier
        // items, moving each PathProvider into children and removing it from the shared list; any
        // other item stays where it is.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        while (iterator.hasPrevious()) {
            NamedItemListener content = (NamedItemListener) iterator.previous();
            if (content instanceof PathProvider) {
                this.children.add((PathProvider) content);
                iterator.remove();
            }
        }
    }
}

/*
 * Queue kept as a chain of LockFreeNode segments, with _cur pointing at the current segment. Each
 * operation works on the current node; when the node reports that it cannot serve the call, the
 * list moves _cur to next() with a compare-and-set and retries. A failed compare-and-set means
 * another thread already advanced, and the loop simply rereads _cur.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * 通过原子引用切换当前节点的无锁队列
 */
public class LockFreeList {

    public static final AtomicReferenceFieldUpdater INSTANCE_UPDATER;

    static {
        // The updater finds the field by the string name, so renaming _cur breaks class
        // initialisation.
        INSTANCE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
                LockFreeList.class, Object.class, "_cur"
        );
    }

    private volatile Object _cur;

    public LockFreeList(boolean consumeOnlyOne) {
        // The first node is created with 8 and the consumeOnlyOne flag.
        _cur = new LockFreeNode(8, consumeOnlyOne);
    }

    public final boolean add(Object element) {
        for (; ; ) {
            LockFreeNode last = (LockFreeNode) (this._cur);
            // Result 0 stores the element, 1 advances to the next node and retries, 2 makes add
            // return false; any other value retries on the same node.
            int result = last.addLast(element);
            if (result == 0) {
                return true; // 成功

            } else if (result == 1) {
                // 切换到下一个节点后重试
                LockFreeList.INSTANCE_UPDATER.compareAndSet(this, last, last.next());

            } else if (result == 2) {
                return false;
            }
        }
    }

    /**
     * 关闭队列
     */
    public final void close() {
        for (; ; ) {
            LockFreeNode cur = (LockFreeNode) (this._cur);
            if (cur.close()) {
                return;
            } else { // 切换到下一个节点

                LockFreeList.INSTANCE_UPDATER.compareAndSet(
                        this, cur, cur.next()
                );
            }
        }
    }

    public final Object removeFirst() {
        for (; ; ) {
            LockFreeNode first = (LockFreeNode) (this._cur);
            Object element = first.removeFirstOrNull();
            // Any value other than RETRY is returned as-is, including null.
            if (element != LockFreeNode.RETRY) {
                return element;
            } else { // 切换到下一个节点后重试

                LockFreeList.INSTANCE_UPDATER.compareAndSet(
                        this, first, first.next()
                );
            }
        }
    }

    public final int size() {
        // Counts only the current node, not nodes further down the chain.
        return ((LockFreeNode) _cur).size();
    }

}

/*
 * Builds lazy sequences from a suspending block. Each call to the sequence's iterator starts a
 * fresh run of the block in a new step iterator. That makes the same sequence iterable more than
 * once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class SequenceBuilderKt
{

    public static final <T> ItemSequence sequence(BinaryCallback block)
    {
        Intrinsics.checkNotNullParameter(block, "block");
        // An anonymous sequence is returned instead of a single iterator, so every iteration runs
        // the block from the beginning.
        return new ItemSequence() {

            @Override
            public Iterator iterator()
            {
                return SequenceBuilderKt.iterator2(block);
            }
        }
;
    }

    public static final <T> Iterator iterator2(BinaryCallback block)
    {
        Intrinsics.checkNotNullParameter(block, "block");
        SequenceStepIterator iterator = new SequenceStepIterator();
        // The iterator is both the receiver and the completion of the block's coroutine.
        iterator.setNextStep(IntrinsicsKt__IntrinsicsJvmKt.b(block, iterator, iterator));
        return iterator;
    }
}

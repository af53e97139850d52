/*
 * FIFO queue over a circular array whose size stays a power of two, so index wraparound is a
 * bitmask. addLast grows as soon as tail meets head, so head == tail only ever means empty.
 */
package unnamed

open class RingQueue<T : Any> {
        var elements = arrayOfNulls<Any>(16)
        var head = 0
        var tail = 0

        fun addLast(element: T) {
            elements[tail] = element
            tail = (tail + 1) and (elements.size - 1)
            if (tail == head) grow()
        }

        fun grow() {
            val oldSize = elements.size
            val newSize = oldSize shl 1
            val new = arrayOfNulls<Any>(newSize)
            // Unwraps in order: slots head..end come first, then 0..head; e.g. with size 16 and
            // head 5, slot 5 lands at index 0 and slot 4 at 15.
            elements.copyInto(new, 0, head, oldSize)
            elements.copyInto(new, oldSize - head, 0, head)
            elements = new
            head = 0
            tail = oldSize
        }

        fun removeFirstOrNull(): T? {
            val head = head
            if (head == tail) return null
            val element = elements[head]
            elements[head] = null // allow gc
            this.head = (head + 1) and (elements.size - 1)
            @Suppress("UNCHECKED_CAST")
            return element as T
        }

        fun isEmpty(): Boolean = head == tail
    }

package app.data.upload

/**
 * A slot handed out by [SlotAllocator].
 */
typealias FlowSlot = AbstractSharedFlowSlot<*>

/**
 * A slot allocator for flow collectors.
 */
abstract class SlotAllocator {
    @JvmField
    var slots: Array<FlowSlot?>? = null // allocated slots
    @JvmField
    var nextIndex = 0       // next slot index to try
    @JvmField
    var count = 0           // number of allocated slots
/*
从所有槽位中依次尝试分配一个空闲槽位，并且支持循环遍历，
槽位用满时数组扩容为两倍。
 */
    //从上次记录的槽位索引开始尝试并递增索引，到末尾后回到 0。
    fun allocate(): FlowSlot {
        // The whole search runs under this lock, so count, nextIndex and slots change together.
        synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlots()
                slots = curSlots
            } else if (count >= curSlots.size) {
                // Full table: doubling (e.g. 4 to 8) leaves count below the size. The new entries
                // are null and get filled on first visit.
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }
            var index = nextIndex
            while (true) {
                val slot = curSlots.get(index) ?: createSlot().also { curSlots[index] = it }
                index++
                if (index >= curSlots.size) {
                    index = 0
                }
                // The search wraps to 0 past the end. nextIndex keeps the position after the slot
                // just taken, so the next search starts there.
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) {
                    nextIndex = index
                    count++
                    return slot
                }
            }
        }
    }

    /**
     * Frees the previously allocated slot from the allocator.
     * It invokes [AbstractSharedFlowSlot.freeLocked] under the hood.
     */
    fun free(slot: FlowSlot) {
        // freeLocked runs under the lock, but the continuations it returns are resumed after the
        // lock is released.
        val toResume = synchronized(this) {
            // Once no slot is allocated, the next search starts again at index 0.
            count--
            if (count == 0) nextIndex = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        val res = Result.success(Unit)
        for (cont in toResume) {
            cont?.resumeWith(res)
        }
    }

    abstract fun createSlot(): FlowSlot
    abstract fun createSlots(): Array<FlowSlot?>
}

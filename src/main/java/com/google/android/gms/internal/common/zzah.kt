package com.google.android.gms.internal.common

/**
 * A fixed list of values (kept under this package by the build): made empty ([n]) or from the
 * first count entries of an array ([o]); [k] gives a copy of its entries as an array.
 */
class zzah private constructor(private val elements: Array<Any?>) : AbstractList<Any?>() {

    override val size: Int get() = elements.size

    override fun get(index: Int): Any? = elements[index]

    /** The entries, as a new array. */
    fun k(): Array<Any?> = elements.copyOf()

    companion object {
        private val EMPTY = zzah(emptyArray())

        /** The empty list. */
        @JvmStatic
        fun n(): zzah = EMPTY

        /** The list of the first [count] entries of [elements]; no entry may be null. */
        @JvmStatic
        fun o(count: Int, elements: Array<Any?>): zzah {
            // Count 0 returns the shared EMPTY without touching the array.
            if (count == 0) return EMPTY
            for (i in 0 until count) {
                if (elements[i] == null) throw NullPointerException("at index $i")
            }
            // The copy holds exactly count entries and is not affected by later writes to the
            // caller's array.
            return zzah(elements.copyOf(count))
        }
    }
}

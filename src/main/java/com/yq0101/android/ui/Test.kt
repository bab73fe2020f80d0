/*
 * Standalone JVM entry point that prints four strings in insertion order, then the integers 1
 * through 29, one per line.
 */
package com.yq0101.android.ui

class Test {

    companion object{
        @JvmStatic
        fun main(args: Array<String>) {
            val list = arrayListOf<String>()
            list.add("11")
            list.add("14")
            list.add("13")
            list.add("12")
            list.forEach {
                println("-->  $it")
            }
            var i = 1
            while (i < 30) {
                println(i)
                i++
            }
        }
    }
}

/*
 * Wraps a delegate adapter in one of three modes set by kind. Kind 0 passes values through but
 * handles JSON null itself. Kind 1 maps a JSON number to an AtomicLong and back. Any other kind
 * maps a JSON array of numbers to an AtomicLongArray and back. In the last two modes the delegate
 * reads and writes single numbers, so it must yield Number values.
 */
package app.auth

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray

/**
 * 支持Java并发包中的Atomic原子类类型
 * kind 0：空值安全包装；1：AtomicLong；其他：AtomicLongArray
 *
 */
class AtomicLongTypeAdapter(
    @JvmField val delegate: TypeAdapter<Any?>,
    @JvmField val kind: Int
) : TypeAdapter<Any?>() {

    override fun read(`in`: JsonReader): Any? {
        if (kind == 0) {
            return if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                null
            } else {
                delegate.read(`in`)
            }
        }
        if (kind == 1) {
            // For example, a delegate that yields 42.0 as a Double gives AtomicLong(42), since
            // toLong() truncates.
            return AtomicLong((delegate.read(`in`) as Number).toLong())
        } else {
            // Elements are buffered first because the array's length must be known before
            // AtomicLongArray is created; [1,2,3] yields length 3.
            val arrayList = ArrayList<Long>()
            `in`.beginArray()
            while (`in`.hasNext()) {
                arrayList.add((delegate.read(`in`) as Number).toLong())
            }
            `in`.endArray()
            val size = arrayList.size
            val atomicLongArray = AtomicLongArray(size)
            for (i in 0..<size) {
                atomicLongArray.set(i, arrayList[i])
            }
            return atomicLongArray
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        if (kind == 0) {
            if (value == null) {
                out.nullValue()
            } else {
                delegate.write(out, value)
            }
            return
        }
        if (kind == 1) {
            delegate.write(
                out,
                (value as AtomicLong).get()
            )
            return
        }
        val atomicLongArray = value as AtomicLongArray?
        out.beginArray()
        // Each element is written through the delegate in index order; an array of length 0 writes
        // [].
        val length = atomicLongArray!!.length()
        for (i in 0..<length) {
            delegate.write(out, atomicLongArray[i])
        }
        out.endArray()
    }
}

/*
 * Static helpers gathered in a companion object, with no shared state between them. They cover
 * small string and arithmetic builders, MMKV reads and writes, Parcel and log writes, null checks,
 * reflective Type construction and showing an empty-state message. Each MMKV helper calls
 * AnimationHelper.prepare() before it fetches the instance from MMKVDefaultHolder.
 */
package com.tencent.mm.opensdk.channel

import android.os.Parcel
import anim.AnimationHelper
import com.bumptech.glide.d
import com.tencent.mm.opensdk.utils.Log
import com.yq0101.yqmvvm.R.string
import app.ext.MMKVDefaultHolder
import kotlin.jvm.internal.l
import kotlin.jvm.internal.m_2
import kotlin.reflect.b
import uistate.StateView as MessageSink
import typeref.TypeParameterReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections

abstract class a_2 {

    companion object {
        @JvmStatic
        fun a(c: Char, sb: ArrayList<String>, appendLen: Int, sumSrc: Int): Int {
            sb.add(c.toString())
            return appendLen + sumSrc
        }

        @JvmStatic
        fun b(bits: Float, sum: Int, hashMultiplier: Int): Int {
            return hashMultiplier * (bits.toBits() + sum)
        }

        @JvmStatic
        fun c(key: Int, defaultValue: String?): Int {
            // The same AnimationHelper.prepare() call comes before the MMKV access in c, h, l and
            // n.
            AnimationHelper.prepare()
            return MMKVDefaultHolder.getMmkv().getInt(key, defaultValue)
        }

        @JvmStatic
        fun d(type: Int, index: Int, baseName: String, prefix: String): String {
            // Joins the parts in the order baseName, type, prefix, index, so d(3, 7, "item", "_")
            // gives "item3_7".
            return StringBuilder(baseName).append(type).append(prefix).append(index).toString()
        }

        @JvmStatic
        fun e(jClass: m_2, jUClass: Class<*>, cBuffer: StringBuilder): String {
            // Writes into the caller's cBuffer and returns its whole content, so any text already
            // in the buffer is part of the result.
            cBuffer.append(jClass.b(jUClass))
            return cBuffer.toString()
        }

        @JvmStatic
        fun f(typeClass: Class<*>, genericClass: Class<*>): Type {
            val projection = d.r(l.a(typeClass))
            val factory = l.a
            return b.d(factory.j(factory.b(genericClass), Collections.singletonList(projection)))
        }

        @JvmStatic
        fun g(typeParam: TypeParameterReference, name: String, value: String, clazz: Class<*>): Type {
            TypeParameterReference.bind(typeParam, name, value)
            return b.d(l.a(clazz))
        }

        @JvmStatic
        fun h(key: Int, value: String?) {
            AnimationHelper.prepare()
            MMKVDefaultHolder.getMmkv().putInt(key, value)
        }

        @JvmStatic
        fun i(dest: Parcel, key: Int, value: Boolean) {
            // Stores key and then the flag as 1 or 0, so a reader must read two ints in that same
            // order.
            dest.writeInt(key)
            dest.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun j(e: Exception, sb: StringBuilder, tag: String?) {
            // Appends the exception message to sb before logging, and a null message appears as
            // the text "null".
            sb.append(e.message)
            Log.e(tag, sb.toString())
        }

        @JvmStatic
        fun k(obj: Any?) {
            // Returns normally only for null; any non-null argument throws ClassCastException.
            if (obj != null) throw ClassCastException()
        }

        @JvmStatic
        fun l(key: String?, value: Boolean) {
            AnimationHelper.prepare()
            MMKVDefaultHolder.getMmkv().putBoolean(key, value)
        }

        @JvmStatic
        fun m(obj: Any?): Boolean {
            return obj != null
        }

        @JvmStatic
        fun n(key: String?, defaultValue: Boolean): Boolean {
            AnimationHelper.prepare()
            return MMKVDefaultHolder.getMmkv().getBoolean(key, defaultValue)
        }

        @JvmStatic
        fun o(loadService: MessageSink) {
            // The empty-state text comes from the helper_loading_empty_tip string resource, passed
            // through g.z before it reaches showEmpty.
            loadService.showEmpty(com.bumptech.glide.g.z(string.helper_loading_empty_tip))
        }
    }

}

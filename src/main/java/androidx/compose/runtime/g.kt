/*
 * Small top-level helpers, compiled into a JVM class named g, that raise Compose or saved-state
 * errors, build strings and maps, open saved-state readers and writers, log, find a message
 * TextView, restore a canvas, release resources and do a little arithmetic. They share no state
 * and none calls another. Argument order differs from one helper to the next, so callers depend on
 * each exact signature.
 */
@file:JvmName("g")

package androidx.compose.runtime

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.snapshots.unsupported
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateReader
import androidx.savedstate.SavedStateWriter
import androidx.savedstate.keyOrValueNotFoundError
import androidx.savedstate.read
import androidx.savedstate.write

import com.google.android.gms.internal.cast.u4_2

import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Intrinsics

/**
 * The suppression lets this module call keyOrValueNotFoundError, which androidx.savedstate does
 * not expose publicly. The Nothing return type lets callers use it where a value is expected.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal fun keyOrValueNotFound(key: String): Nothing {
    keyOrValueNotFoundError(key)
}

internal fun composeError(message: String): Nothing {
    composeRuntimeError(message)
}

/**
 * The number goes after the message with no separator, so message "index " and value 3 give "index
 * 3". Unlike the other error wrappers, this one is declared to return Unit.
 */
internal fun composeImmediateError(value: Int, message: String) {
    composeImmediateRuntimeError(message + value)
}

internal fun singletonLinkedMap(itemKey: String,itemValue: String) = linkedMapOf(itemKey to itemValue)
internal fun appendClassName(type: Class<*>?, prefix: String): String = StringBuilder(prefix).append(type).toString()
internal fun appendThreeStrings(sb: StringBuilder, string1: String, string2: String,string3: String): String = sb.append(string1).append(string2).append(string3).toString()
internal fun appendFourStrings(sb: StringBuilder, string1: String, string2: String,string3: String, string4: String) { sb.append(string1).append(string2).append(string3).append(string4) }
internal fun appendIntsAndStrings(sb: StringBuilder, int1: Int, string1: String, int2: Int, string2: String) { sb.append(int1).append(string1).append(int2).append(string2) }
internal fun appendStringsAndInt(sb: StringBuilder, string1: String, string2: String, int1: Int, string3: String) { sb.append(string1).append(string2).append(int1).append(string3) }
/**
 * Adds the string's hash to the given hash, then multiplies. For a string hashing to 5, with
 * hashCode 2 and multiplier 31, the result is (5 + 2) * 31 = 217; large values wrap on Int
 * overflow.
 */
internal fun hashCombine(hashCode: Int, multiplier: Int, otherValue: String) = (otherValue.hashCode() + hashCode) * multiplier
internal fun putTwoEntries(value1: Int, map: HashMap<String,Int>, key1: String, value2: Int, key2: String) { map[key1] = value1; map[key2] = value2; }
internal fun newStringBuilder(initialString: String) = StringBuilder().append(initialString)
internal fun appendStringAndChar(char1: Char, string1: String, sb: StringBuilder): String = sb.append(string1).append(char1).toString()
internal fun appendFloatAndChar(sb: StringBuilder, float1: Float, char1: Char): String = sb.append(float1).append(char1).toString()
// RecyclerView.exceptionLabel() is package-private; this builds the same label from public getters.
internal fun appendExceptionLabel(recyclerView: RecyclerView,sb: StringBuilder): String = sb.append(" " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context).toString()
internal fun appendFragment(string1: String, fragment: Fragment?, string2: String) = string1 + fragment + string2

/**
 * Both checks run first and throw when bundle or key is null, putting bundleName or keyName in the
 * message. The read block returns its receiver, so the result is the SavedStateReader for source.
 */
internal fun readSavedState(bundle: Bundle?, bundleName: String, key: String?, keyName: String, source: Bundle): SavedStateReader {
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    Intrinsics.checkNotNullParameter(key, keyName)
    return source.read { this }
}

/**
 * Makes the same checks as readSavedState, then returns the write block's receiver, giving the
 * SavedStateWriter for source.
 */
internal fun writeSavedState(bundle: Bundle?, bundleName: String, key: String?, keyName: String, source: Bundle): SavedStateWriter {
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    Intrinsics.checkNotNullParameter(key, keyName)
    return source.write { this }
}

/**
 * The value is appended to the message without a separator before logging at warning level under
 * tag.
 */
internal fun logWarning(value: Int, message: String, tag: String){
    Log.w(tag, message + value)
}

internal fun logWarningMessage(s1: String, s2: String, tag: String){
    Log.w(tag, s1 + s2)
}

internal fun unsupportedOperation(): Nothing {
    unsupported()
}

internal fun logDebug(value: Int, prefix: String, tag: String){
    android.util.Log.d(tag, prefix + value)
}

/**
 * Accepts either the TextView itself or a container holding one with id android.R.id.message. A
 * TextView with no id is given that id, and one with any other id throws IllegalArgumentException.
 * For any other view the subtree is searched, and finding no view or a non-TextView also throws.
 */
internal fun findMessageTextView(view: View) : TextView {
    if (view is TextView) {
        val textView: TextView = view
        if (textView.getId() == View.NO_ID) {
            textView.setId(android.R.id.message);
        } else if (textView.getId() != android.R.id.message) {
            throw IllegalArgumentException("You must set the ID value of TextView to android.R.id.message");
        }
        return textView;
    }
    val viewByID: View? =
        view.findViewById(android.R.id.message)
    if (viewByID !is TextView) {
        throw IllegalArgumentException("You must include a TextView with an ID value of message (xml code: android:id=\"@android:id/message\", java code: view.setId(android.R.id.message))");
    }
    return viewByID
}

internal fun addColor(array: TypedArray, index: Int, defaultColor: Int, list: ArrayList<Int>) {
    list.add(array.getColor(index, defaultColor))
}

/**
 * restore must pair with an earlier save on the same canvas; the size is set only after the canvas
 * state is popped.
 */
internal fun restoreCanvas(context: DrawContext, size: Size) {
    context.canvas.restore();
    context.size = size
}

// Releases the resource through whichever close or release method its type offers.
internal fun closeResource(closeable: AutoCloseable) {
    when (closeable) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> android.support.v4.media.b.y(closeable)
        is TypedArray -> closeable.recycle()
        is MediaMetadataRetriever -> closeable.release()
        is MediaDrm -> closeable.release()
        is DrmManagerClient -> closeable.release()
        is ContentProviderClient -> closeable.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * Precedence makes this (x1 - (x0 * y0)) / y1. For x0 = 2, y0 = 3, x1 = 10 and y1 = 4, the result
 * is (10 - 6) / 4 = 1.0. A y1 of 0 gives infinity or NaN rather than an exception.
 */
internal fun solveLinearTerm(x0: Float, y0: Float, x1: Float, y1: Float) = (x1-x0*y0)/y1

internal fun Int.computeSum(first: Int, second: Int): Int { return u4_2.G(this) + first + second }

/**
 * i counts back from the end: 1 returns the last element and list.size returns the first. 0 or a
 * value above the size throws IndexOutOfBoundsException.
 */
internal fun getFromEnd(i: Int, list: java.util.ArrayList<*>): Any? { return list[list.size - i] }

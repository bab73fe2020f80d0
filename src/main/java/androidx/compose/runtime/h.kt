/*
 * Packs several two-argument callbacks into one class. The kind field, set at construction, picks
 * which body invoke runs, and first, second and number hold the values that body needs. Kinds 0 to
 * 4 take the composer and changed flags from the call and forward them, with the stored values, to
 * static Compose helpers. Any other kind configures a BindingAdapter for tag items.
 */
package androidx.compose.runtime

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.snapshots.f_2
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.yq0101.android.R

import java.lang.reflect.Modifier

import app.data.upload.ActionLambda
import app.data.upload.IdLambda
import ea.BinaryCallback
import app.ui.callbacks.ActionDispatcher
import kotlin.Unit as UnitValue

@Suppress("UNCHECKED_CAST")
class h : BinaryCallback<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. It must agree with the runtime types of first and second, or
     * the casts there throw ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField val number: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(number: Int, recyclerView: RecyclerView, action: ActionDispatcher) {
        kind = 5
        this.number = number
        first = recyclerView
        second = action
    }

    /**
     * p1 and p2 are read per kind: a Composer and an Int for kinds 0 to 4, or a BindingAdapter for
     * the rest, where p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val content = second as BinaryCallback<Any?, Any?, Any?>
                return CompositionLocalKt.a(first as ProvidedValue<*>, content, number, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val content = second as BinaryCallback<Any?, Any?, Any?>
                return CompositionLocalKt.d(first as Array<ProvidedValue<*>>, content, number, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val content = second as BinaryCallback<Any?, Any?, Any?>
                return CompositionLocalKt.c(first as CompositionLocalContext, content, number, composer, changed)
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                return ComposableLambdaImpl.o(first as ComposableLambdaImpl, second, number, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val args = first as Array<Any?>
                val lambda = second as ComposableLambdaNImpl
                return ComposableLambdaNImpl.a(args, number, lambda, composer, changed)
            }
            else -> {
                val adapter = p1 as BindingAdapter
                val idLambda = IdLambda(10)
                // String is a class, not an interface, so the id lambda is put into the h map
                // here.
                if (Modifier.isInterface(String::class.java.modifiers)) {
                    adapter.i.put(String::class, idLambda)
                } else {
                    adapter.h.put(String::class, idLambda)
                }
                adapter.d = f_2(first as RecyclerView, number, 4)
                // R.id.tv_tag is registered with an ActionLambda that wraps the ActionDispatcher
                // stored by the first constructor.
                adapter.n(intArrayOf(R.id.tv_tag), ActionLambda(second as ActionDispatcher, 9))
                return UnitValue
            }
        }
    }

    /**
     * The caller passes kind as given, so the caller must pair it with first and second values of
     * the types that branch casts to.
     */
    constructor(first: Any?, second: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.number = number
    }

    constructor(args: Array<Any?>, number: Int, lambda: ComposableLambdaNImpl) {
        kind = 4
        first = args
        this.number = number
        second = lambda
    }
}

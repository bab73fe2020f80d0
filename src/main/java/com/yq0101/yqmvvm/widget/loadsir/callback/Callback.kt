package com.yq0101.yqmvvm.widget.loadsir.callback

import android.content.Context
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * One page state (loading, empty, error, success) shown by a LoadLayout. A subclass names its
 * layout in [getLayoutId]; the view is inflated on first use. Instances given to the builder are
 * templates: each LoadLayout works on its own [copy].
 */
abstract class Callback() : Serializable {

    /**
     * Transient: copy() by serialization carries none of the view, context or listener, so they
     * are null in the copy.
     */
    @Transient
    private var rootView: View? = null

    @Transient
    private var context: Context? = null

    @Transient
    private var onReloadListener: OnReloadListener? = null

    /**
     * Not transient, so the serialized copy keeps it; the constructor path copies it by hand.
     */
    private var successViewVisible = false

    /**
     * Binds at creation, as SuccessCallback does with the page content.
     */
    constructor(view: View?, context: Context?, onReloadListener: OnReloadListener?) : this() {
        this.rootView = view
        this.context = context
        this.onReloadListener = onReloadListener
    }

    /**
     * Binds this state to the page it belongs to; returns itself for chaining.
     */
    fun setCallback(view: View?, context: Context?, onReloadListener: OnReloadListener?): Callback {
        this.rootView = view
        this.context = context
        this.onReloadListener = onReloadListener
        return this
    }

    /** Layout resource of this state; 0 means the view was given directly. */
    abstract fun getLayoutId(): Int

    /**
     * Whether the success content stays visible under this state.
     */
    open fun isSuccessVisible(): Boolean = successViewVisible

    fun setSuccessVisible(visible: Boolean) {
        successViewVisible = visible
    }

    /** A subclass may build its view in code instead of inflating [getLayoutId]. */
    protected open fun onBuildView(context: Context): View? = null

    /** Called once the view exists, before it is first shown. */
    protected open fun onViewCreate(context: Context, view: View) {}

    /**
     * Return true to consume a tap on the state view, so the page reload listener is not called.
     */
    protected open fun onReloadEvent(context: Context, view: View): Boolean = false

    /** Called when the state view has been added to the layout. */
    open fun onAttach(context: Context, view: View) {}

    /** Called when another state replaces this one. */
    open fun onDetach() {}

    /**
     * The state view, made ready to show: a tap on it asks the page to reload.
     */
    fun getRootView(): View {
        // A view given directly (the page content itself) is returned untouched.
        rootView?.let { if (getLayoutId() == 0) return it }
        // Throws when neither a context nor a view with one is bound.
        val ctx = requireContext()
        val view = obtainRootView()
        // Set on every call: it replaces the previous listener, and onViewCreate below runs again
        // on each call.
        view.setOnClickListener { v ->
            if (onReloadEvent(ctx, view)) return@setOnClickListener
            // With no reload listener a tap only reaches onReloadEvent.
            onReloadListener?.onReload(v)
        }
        onViewCreate(ctx, view)
        return view
    }

    /**
     * The state view, created on first call and reused after, without touching its listeners.
     */
    fun obtainRootView(): View {
        // Reuses the cached view, so its listeners and state survive.
        rootView?.let { return it }
        val ctx = requireContext()
        // onBuildView wins over the layout id. Inflating with a null parent leaves layout params
        // to whoever adds the view.
        val view = onBuildView(ctx) ?: View.inflate(ctx, getLayoutId(), null)
        rootView = view
        return view
    }

    /**
     * A fresh unbound instance of the same state: by the no-argument constructor when there is
     * one, otherwise by serialization (view, context and listener are not carried over).
     */
    fun copy(): Callback {
        try {
            // Also finds a private no-argument constructor; a class without one throws
            // NoSuchMethodException and falls through to serialization.
            val constructor = javaClass.getDeclaredConstructor()
            constructor.isAccessible = true
            // A constructed instance starts with the default false, so the flag is carried over
            // explicitly.
            return constructor.newInstance().also { it.successViewVisible = successViewVisible }
        } catch (_: ReflectiveOperationException) {
        }
        // Every non-transient field of the subclass must be serializable, or writeObject throws
        // NotSerializableException.
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(this) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as Callback }
    }

    /**
     * The bound context comes first, then the context of the bound view.
     */
    private fun requireContext(): Context =
        context ?: rootView?.context ?: throw IllegalStateException("${javaClass.simpleName} is not bound to a page")

    /**
     * Told when the user taps a state view (e.g. the error page) to try again.
     */
    fun interface OnReloadListener : Serializable {
        fun onReload(v: View)
    }
}

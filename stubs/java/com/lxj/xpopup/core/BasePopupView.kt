// Stands in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup shown in an android.app.Dialog.
package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * A popup: its content is the layout [getImplLayoutId], inflated into [getPopupContentView] on
 * the first [show] (then [onCreate] runs once). [show] puts the popup in a Dialog placed by
 * [applyWindowLayout] (centre by default) with the behaviour of [popupInfo]; the callback in
 * [PopupInfo.h] hears about show and dismiss.
 */
abstract class BasePopupView(context: Context?) : FrameLayout(requireNotNull(context) { "context" }) {

    /** The popup's settings; null means the defaults. */
    @JvmField
    var popupInfo: PopupInfo? = null

    /** The container the implementation layout is inflated into. */
    protected val contentContainer: FrameLayout = FrameLayout(this.context)

    /**
     * The inflated implementation layout (null before the first show). Its JVM getter is renamed so
     * it does not clash with [getPopupImplView].
     */
    @get:JvmName("getPopupImplViewOrNull")
    var popupImplView: View? = null
        protected set

    private var dialog: Dialog? = null
    private var created = false
    private val handler = Handler(Looper.getMainLooper())

    /** Whether the popup is on screen. */
    val isShow: Boolean get() = dialog?.isShowing == true

    /** Whether the popup is not on screen. */
    val isDismiss: Boolean get() = !isShow

    init {
        addView(contentContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The layout resource of the popup's content. */
    protected open fun getImplLayoutId(): Int = 0

    /** Maximum content width in px (0: no limit). */
    protected open fun getMaxWidth(): Int = 0

    /** Maximum content height in px (0: no limit). */
    protected open fun getMaxHeight(): Int = 0

    /** Content width in px (0: wrap). */
    protected open fun getPopupWidth(): Int = 0

    /** Content height in px (0: wrap). */
    protected open fun getPopupHeight(): Int = 0

    /** The animator of the content; this stand-in uses the dialog's own animation. */
    protected open fun getPopupAnimator(): PopupAnimator? = null

    fun getPopupContentView(): View = contentContainer

    /** The implementation layout, or the content container before it exists. */
    fun getPopupImplView(): View = popupImplView ?: contentContainer

    /** Inflates the implementation layout into the content container (once). */
    open fun addInnerContent() {
        if (popupImplView != null) return
        val layout = getImplLayoutId()
        if (layout != 0) {
            popupImplView = LayoutInflater.from(context).inflate(layout, contentContainer, false)
            contentContainer.addView(popupImplView)
            // The window is transparent: content that draws no background of its own sits on white, so it stays readable.
            if (background == null && popupImplView?.background == null) contentContainer.setBackgroundColor(Color.WHITE)
        }
    }

    /** Prepares the popup before its first show: inflates the content and runs [onCreate]. */
    protected open fun init() {
        addInnerContent()
        applySize()
        if (!created) {
            created = true
            onCreate()
            notifyCallback("onCreated")
        }
    }

    private fun applySize() {
        val impl = popupImplView ?: return
        val lp = impl.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val width = popupInfo?.f?.takeIf { it > 0 } ?: getPopupWidth()
        if (width > 0) lp.width = width
        if (getPopupHeight() > 0) lp.height = getPopupHeight()
        impl.layoutParams = lp
        val maxW = getMaxWidth()
        val maxH = getMaxHeight()
        if (maxW > 0 || maxH > 0) {
            impl.viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    impl.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val p = impl.layoutParams
                    var changed = false
                    if (maxW > 0 && impl.width > maxW) { p.width = maxW; changed = true }
                    if (maxH > 0 && impl.height > maxH) { p.height = maxH; changed = true }
                    if (changed) impl.layoutParams = p
                }
            })
        }
    }

    /** Runs once, after the content is inflated. */
    protected open fun onCreate() {}

    /** Runs each time the popup is shown. */
    protected open fun onShow() {}

    /** Runs each time the popup is dismissed. */
    protected open fun onDismiss() {}

    /** Places the dialog window; the base centres it. */
    protected open fun applyWindowLayout(params: WindowManager.LayoutParams) {
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /** Shows the popup; returns it. */
    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = activityOf(context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return this
        init()
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        (parent as? ViewGroup)?.removeView(this)
        val d = Dialog(context)
        d.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        d.setContentView(this)
        d.setCanceledOnTouchOutside(info.a)
        d.setCancelable(info.b)
        d.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (info.c) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            if (info.i) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val params = window.attributes
            applyWindowLayout(params)
            window.attributes = params
        }
        d.setOnDismissListener {
            dialog = null
            (parent as? ViewGroup)?.removeView(this)
            onDismiss()
            notifyCallback("onDismiss")
        }
        d.setOnShowListener {
            onShow()
            notifyCallback("onShow")
        }
        dialog = d
        notifyCallback("beforeShow")
        d.show()
        return this
    }

    /** Closes the popup. */
    open fun dismiss() {
        val d = dialog ?: return
        notifyCallback("beforeDismiss")
        d.dismiss()
    }

    /** Closes the popup after [delay] ms. */
    fun delayDismiss(delay: Long) {
        handler.postDelayed({ dismiss() }, delay)
    }

    /** Closes the popup, then runs [after]. */
    fun dismissWith(after: Runnable?) {
        val d = dialog
        if (d == null) {
            after?.run()
            return
        }
        d.setOnDismissListener {
            dialog = null
            (parent as? ViewGroup)?.removeView(this)
            onDismiss()
            notifyCallback("onDismiss")
            after?.run()
        }
        d.dismiss()
    }

    /** Shows the popup if hidden, otherwise closes it. */
    fun toggle() {
        if (isShow) dismiss() else show()
    }

    /** Releases the popup for good (it is not shown again): detaches its view from the window content. */
    open fun destroy() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /** Releases the popup; closes it if shown. */
    open fun onDestroy() {
        dismiss()
    }

    /**
     * Tells the callback in [PopupInfo.h] about [event]: an [XPopupCallback] directly, any other
     * object through its one-argument method of that name that takes this popup.
     */
    private fun notifyCallback(event: String) {
        val callback = popupInfo?.h ?: return
        if (callback is XPopupCallback) {
            when (event) {
                "onCreated" -> callback.onCreated(this)
                "beforeShow" -> callback.beforeShow(this)
                "onShow" -> callback.onShow(this)
                "beforeDismiss" -> callback.beforeDismiss(this)
                "onDismiss" -> callback.onDismiss(this)
            }
            return
        }
        val method = callback.javaClass.methods.firstOrNull {
            it.name == event && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(this)
        } ?: return
        method.invoke(callback, this)
    }

    /** Screen-relative bounds of the anchor [PopupInfo.d], or null. */
    protected fun anchorRect(): android.graphics.Rect? {
        val anchor = popupInfo?.d ?: return null
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        return android.graphics.Rect(loc[0], loc[1], loc[0] + anchor.width, loc[1] + anchor.height)
    }

    protected fun screenHeight(): Int = resources.displayMetrics.heightPixels

    protected fun screenWidth(): Int = resources.displayMetrics.widthPixels

    companion object {
        internal fun activityOf(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}

package com.bumptech.glide

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Process
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.yq0101.android.R
import com.yq0101.android.ireader.widget.page.PageStyle
import com.yq0101.android.ireader.widget.page.ReadSettingManager
import rxhttp.wrapper.param.RxHttp

/**
 * Application-level helpers of the app (kept under Glide's package by the build): the running
 * Application, the debug flag and main-process check, list helpers, BRV list setup, the reader
 * page tint, request builders and opening a user's profile page.
 */
object e {

    /** The running Application; App.onCreate sets it before anything reads it. */
    @JvmStatic
    lateinit var b_2: Application

    /**
     * Falls back to AppContext's Application until b_2 is set, so M() works before App.onCreate.
     * The g helpers read b_2 directly and throw UninitializedPropertyAccessException until then.
     */
    private val app: Context
        get() = if (this::b_2.isInitialized) b_2 else appcontext.AppContext.getApplication()

    /** True when the app is a debuggable build. */
    @JvmStatic
    fun M(): Boolean = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** True when this code runs in the app's main process (process name equals package name). */
    @JvmStatic
    fun N(context: Context): Boolean = context.packageName == processName(context)

    private fun processName(context: Context): String? {
        // From API 28 the platform reports the process name directly. Older versions scan the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        val pid = Process.myPid()
        // Gives null when the service or process list is missing or this pid is not listed. N then
        // reports false.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /** Index of the last element of [list] (-1 when empty). */
    @JvmStatic
    fun J(list: List<*>): Int = list.size - 1

    /** A mutable list holding [items] in order. */
    @JvmStatic
    fun <T> R(vararg items: T): MutableList<T> = items.toMutableList()

    /** True when [activity]'s window is full screen (no status bar). */
    @JvmStatic
    fun O(activity: Activity): Boolean =
        (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

    /**
     * Tints [view] with the reader's page colour: the night style when [nightMode] is set,
     * otherwise the stored page style. With [asBackground] the colour replaces the background
     * instead of tinting it.
     */
    @JvmStatic
    fun g(nightMode: Boolean, asBackground: Boolean, view: View) {
        // Night mode overrides whatever style the reader settings store.
        val style = if (nightMode) PageStyle.NIGHT else ReadSettingManager.getInstance().pageStyle
        // menuColor is a colour resource id, resolved against the Application's resources.
        val color = g.u(style.menuColor)
        // A tint needs an existing background drawable to show. Only the asBackground path sets a
        // colour on a view with no background.
        if (asBackground) view.setBackgroundColor(color)
        else view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** A GET request to [url]. */
    @JvmStatic
    fun E(url: String) = RxHttp.get(url)

    /** A form POST request to [url]. */
    @JvmStatic
    fun X(url: String) = RxHttp.postForm(url)

    /** Opens the profile page of [userId] from [activity]. */
    @JvmStatic
    fun l0(activity: Activity, userId: String?) = activity.l0(userId)

    /** The nullable form of a serializer (see [serializers.SerializerLookup]); one already nullable is kept. */
    @JvmStatic
    fun K(serializer: Any): Any =
        serializer as? serializers.SerializerLookup.Nullable ?: serializers.SerializerLookup.Nullable(serializer)

    /** The BindingAdapter set on [recyclerView]. */
    @JvmStatic
    fun F(recyclerView: RecyclerView): BindingAdapter = recyclerView.bindingAdapter

    /** Sets a new BindingAdapter on [recyclerView], configured by [block]. */
    @JvmStatic
    fun h0(recyclerView: RecyclerView, block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
        recyclerView.setup(block)

    /** A mutable list of the elements of [items]. */
    @JvmStatic
    @JvmName("hArray")
    fun <T> h(items: Array<out T>): MutableList<T> = items.toMutableList()

    /** A mutable list holding [items] in order. */
    @JvmStatic
    fun <T> h(vararg items: T): MutableList<T> = items.toMutableList()

    /** A mutable list holding [item] alone. */
    @JvmStatic
    fun <T> Q(item: T): MutableList<T> = mutableListOf(item)

    /**
     * A count for display: below 10 000 as is, otherwise in units of 10 000 with one decimal and
     * a "w" suffix ("1.2w"); a trailing ".0" is dropped.
     */
    @JvmStatic
    fun D(count: Long): String {
        // Example: 9 999 stays "9999", 12 345 gives "1.2w", and 20 000 gives "2w". Digits past the
        // first decimal are cut, not rounded, so 19 999 gives "1.9w". Negative counts print as
        // they are.
        if (count < 10_000L) return count.toString()
        // Integer division truncates: 15 999 / 1 000 gives 15 tenths.
        val tenths = count / 1_000L
        val whole = tenths / 10
        val frac = tenths % 10
        return if (frac == 0L) "${whole}w" else "$whole.${frac}w"
    }

    /** [formatted] when the server sent one, otherwise [count] formatted by [D]. */
    @JvmStatic
    fun n0(count: Long, formatted: String?): String =
        if (!formatted.isNullOrBlank()) formatted else D(count)

    /** Tints the icon [view] for the reader's mode: white at night, dark grey by day. */
    @JvmStatic
    fun e(view: ImageView, nightMode: Boolean) {
        view.imageTintList = ColorStateList.valueOf(g.u(if (nightMode) R.color.white else R.color._333))
    }

    /** Sets [view]'s text colour to [nightColor] at night and [dayColor] by day (colour resources). */
    @JvmStatic
    fun f(view: TextView, nightMode: Boolean, dayColor: Int, nightColor: Int) {
        view.setTextColor(g.u(if (nightMode) nightColor else dayColor))
    }

    /** Appends a small rounded tag label showing [text] to [group]. */
    @JvmStatic
    fun d(group: ViewGroup, text: String) {
        val context = group.context
        val tag = TextView(context)
        tag.text = text
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tag.setTextColor(g.u(R.color._333))
        // Padding and margin use system display metrics through h, not the group's context.
        tag.setPadding(h.k(6), h.k(2), h.k(6), h.k(2))
        tag.background = GradientDrawable().apply {
            cornerRadius = h.l(3)
            setColor(0x1A666666)
        }
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The end margin spaces out several appended tags; the last tag keeps it too.
        params.marginEnd = h.k(6)
        group.addView(tag, params)
    }

    /**
     * Shows an upload row's result marker: hidden while [status] is 0 (not finished), shown and
     * selected for 1 (uploaded), shown and not selected for -1 (failed); the marker's selector
     * drawable draws the two states.
     */
    @JvmStatic
    fun i(view: View, status: Int) {
        // Any status other than 0 shows the marker. Only positive values select it, so any
        // negative code looks like the failed state.
        view.visibility = if (status == 0) View.GONE else View.VISIBLE
        view.isSelected = status > 0
    }

    // Readers of the safe-parcel layout: an object is a header (id 0x4F45 with the block size) then
    // fields, each a header int (low 16 bits the field id, high 16 bits the size, or 0xFFFF and the
    // size in the next int) followed by the value.

    /** The size of the field whose header is [header]; reads the extra size int when the header says so. */
    @JvmStatic
    fun g0(parcel: android.os.Parcel, header: Int): Int =
        if ((header and -0x10000) != -0x10000) (header shr 16) and 0xFFFF else parcel.readInt()

    /** Reads an object header and returns the parcel position where the object's block ends. */
    @JvmStatic
    fun m0(parcel: android.os.Parcel): Int {
        val header = parcel.readInt()
        val size = g0(parcel, header)
        // Taken after g0, which may already have consumed the extended size int, so the block
        // starts after every header int.
        val start = parcel.dataPosition()
        // The low 16 bits carry the id. The message prints the whole header in hex.
        if ((header and 0xFFFF) != 0x4F45) {
            throw IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header))
        }
        // end < start catches int overflow. For example, start 100 with size 0x7FFFFFF0 wraps
        // negative.
        val end = start + size
        if (end < start || end > parcel.dataSize()) {
            throw IllegalStateException("Size read is invalid start=$start end=$end")
        }
        return end
    }

    /** Skips the field whose header is [header]. */
    @JvmStatic
    fun i0(parcel: android.os.Parcel, header: Int) {
        // Skips the value unread. g0 may consume the extended size int first, so the skip starts
        // after it.
        parcel.setDataPosition(parcel.dataPosition() + g0(parcel, header))
    }

    /** Fails unless a field's [size] is [expected]. */
    @JvmStatic
    fun q0(parcel: android.os.Parcel, size: Int, expected: Int) {
        if (size != expected) {
            throw IllegalStateException(
                "Expected size $expected got $size (0x" + Integer.toHexString(size) + ") at " + parcel.dataPosition()
            )
        }
    }

    /** Reads the boolean field whose header is [header]. */
    @JvmStatic
    fun Y(parcel: android.os.Parcel, header: Int): Boolean {
        // A boolean occupies a full 4-byte int, and any non-zero value reads as true.
        q0(parcel, g0(parcel, header), 4)
        return parcel.readInt() != 0
    }

    /** Reads the int field whose header is [header]. */
    @JvmStatic
    fun d0(parcel: android.os.Parcel, header: Int): Int {
        q0(parcel, g0(parcel, header), 4)
        return parcel.readInt()
    }

    /** Reads the parcelable field whose header is [header] with [creator]; null when the field is empty. */
    @JvmStatic
    fun <T> u(parcel: android.os.Parcel, header: Int, creator: android.os.Parcelable.Creator<T>): T? {
        // The start is captured after g0, so the end is measured from the value's first byte.
        val size = g0(parcel, header)
        val start = parcel.dataPosition()
        // Size 0 means the field was written empty. Nothing is read, and the position stays at
        // start.
        if (size == 0) return null
        val value = creator.createFromParcel(parcel)
        // Jumps to the declared end whatever the creator consumed, so the following fields are not
        // shifted.
        parcel.setDataPosition(start + size)
        return value
    }

    /** Fails unless reading stopped exactly at [end], the end of the object's block. */
    @JvmStatic
    fun B(parcel: android.os.Parcel, end: Int) {
        // Any mismatch fails, whether reading stopped short of end or went past it.
        if (parcel.dataPosition() != end) {
            throw IllegalStateException("Overread allowed size end=$end")
        }
    }

    /** One pick of the sort radios built by [L]: the type the radios were built for and the sort. */
    data class SortPick(val id: String?, val sortOrder: String?)

    /**
     * Rebuilds [group] as the sort radios of type [typeId]: "hot" (sort "1") and "latest" (sort
     * "2"), the one equal to [selected] checked. Checking another radio calls [onPick] with the
     * type and the radio's sort.
     */
    @JvmStatic
    fun L(group: android.widget.RadioGroup, typeId: String, selected: String, onPick: (SortPick) -> Any?) {
        /**
         * The listener is removed first, so the check() calls below do not report the initial
         * selection as a pick.
         */
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        val options = listOf("1" to R.string.hot, "2" to R.string.latest)
        for ((sort, title) in options) {
            val radio = android.widget.RadioButton(group.context)
            // Fresh ids keep check() and findViewById pointing at the right radio after every
            // rebuild.
            radio.id = View.generateViewId()
            // The sort value travels in the tag, and the listener reads it back.
            radio.tag = sort
            radio.text = group.context.getString(title)
            group.addView(radio)
            // If [selected] matches neither sort, no radio starts checked.
            if (sort == selected) group.check(radio.id)
        }
        /**
         * Attached after the build, so only later changes reach onPick.
         */
        group.setOnCheckedChangeListener { rg, checkedId ->
            val sort = rg.findViewById<View>(checkedId)?.tag as? String ?: return@setOnCheckedChangeListener
            onPick(SortPick(typeId, sort))
        }
    }
}

/*
 * A set of static helpers held in the companion object of an abstract Logger subclass whose
 * logging hooks discard their arguments. The paging helpers take one ApiPagerResponse page and
 * push it into a BindingAdapter, the host screen's empty or success state and a
 * SmartRefreshLayout's refresh and load-more state, adding a trailing "no more" string item on the
 * last page. Several popup helpers fill a PopConfirm and a PopupInfo and show it only when the
 * activity is not finishing. The rest are standalone routines: SDK level checks, single-element
 * coroutine context operations, Lottie animatable parsing, ASCII case handling, resource closing,
 * RecyclerView edge flags, reflection type erasure and double bit extraction.
 */
package com.bumptech.glide

import android.annotation.SuppressLint
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.popup.callback.DefaultClickAction
import app.ui.bind.ActionInvoker
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatablePointValue
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.GradientColorParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.KeyframesAccess
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.lxj.xpopup.core.PopupInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yq0101.android.app.core.ext.PopConfirm
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.ui.activity.WebActivity
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.base.ui.BaseVmActivity
import com.yq0101.yqmvvm.base.ui.BaseVmFragment
import confirm.ConfirmCallback
import dialog.DialogUtil
import app.ext.ActivityStack
import app.ext.UnitCallbackAdapter
import app.callback.NoArgAction
import app.comment.ui2.ReaderActionHandler
import logging.Logger
import ops.FoldOperation
import app.tabs.ActionPopupCallback
import app.tabs.PopupRegistration
import app.ui.observe.ApiResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import java.io.InputStream
import java.util.Arrays
import java.util.concurrent.ExecutorService

abstract class d : Logger() {
    /**
     * The four Logger hooks overridden here have empty bodies, so any call to a, b, c or f on a d
     * instance returns without using its tag or arguments.
     */
    override fun a(tag: String?, vararg args: Any?) {
    }

    override fun b(vararg args: Any?) {
    }

    override fun c(vararg args: Any?) {
    }

    override fun f(vararg args: Any?) {
    }

    companion object {

        /**
         * 处理列表请求返回
         * @param baseListNetEntity ApiPagerResponse
         */
        @JvmStatic
        fun A(
            baseListNetEntity: ApiPagerResponse<*>,
            adapter: BindingAdapter,
            smartRefreshLayout: SmartRefreshLayout,
            noMoreResId: Int,
            activity: Any?,
            duplicate: Boolean?,
            emptyTip: String?,
            defaultMask: Int
        ) {
            // 掩码位表示使用默认参数
            var host = activity
            var isDuplicate = duplicate
            var tip = emptyTip
            // Each mask bit replaces one argument with its default: 0x10 clears the host, 0x20
            // forces isDuplicate to false and 0x40 swaps the tip for the helper_loading_empty_tip
            // string, so a mask of 0x60 keeps only the host.
            if ((defaultMask and 0x10) != 0) {
                host = null
            }
            if ((defaultMask and 0x20) != 0) {
                isDuplicate = false
            }
            if ((defaultMask and 0x40) != 0) {
                tip = g.z(R.string.helper_loading_empty_tip)
            }

            //移除“没有更多”的尾部
            if (noMoreResId > 0) {
                adapter.p(g.z(R.string.no_more_bottom))
            }

            // A refresh page replaces the list and drives the host's empty or success view; any
            // other page is appended and leaves the host state alone.
            if (baseListNetEntity.isRefresh()) {
                if (baseListNetEntity.pageData.isEmpty()) {
                    (host as? BaseVmActivity<*>)?.showEmpty(tip.orEmpty())
                    (host as? BaseVmFragment<*>)?.showEmpty(tip.orEmpty())
                } else {
                    (host as? BaseVmActivity<*>)?.showSuccess()
                    (host as? BaseVmFragment<*>)?.showSuccess()
                }
                // A null isDuplicate counts as false, so the page data goes through r9.u_2.B0 only
                // when the flag is explicitly true.
                if (isDuplicate != null && isDuplicate) {
                    adapter.u(r9.u_2.B0(baseListNetEntity.pageData))
                } else {
                    adapter.u(baseListNetEntity.pageData)
                }
                // The refresh animation is closed only on the refresh branch; the load-more state
                // is settled below for both kinds of page.
                smartRefreshLayout.finishRefresh(true)
            } else {
                if (isDuplicate != null && isDuplicate) {
                    adapter.c(r9.u_2.B0(baseListNetEntity.pageData))
                } else {
                    adapter.c(baseListNetEntity.pageData)
                }
            }

            // 根据是否还有更多数据来更新加载状态和“没有更多”项
            if (baseListNetEntity.hasMore()) {
                // While the page reports more data, load-more is closed as successful and the
                // no-more flag is cleared, which lets a list that earlier hit its end page again
                // after a refresh.
                smartRefreshLayout.finishLoadMore(true)
                smartRefreshLayout.setNoMoreData(false)
                // Returning here means the "no more" tail is added only on the last page.
                return
            }
            // apply tail if not added
            if (noMoreResId > 0 && !adapter.p.contains(g.z(R.string.no_more_bottom))) {
                adapter.a(g.z(R.string.no_more_bottom))
                // Registering String against noMoreResId is what lets the plain tail string bind
                // to that layout; with noMoreResId at 0 or less neither the item nor the type is
                // added.
                adapter.addType<String>(noMoreResId)
            }
            // Reached only when hasMore is false, so the layout stops offering load-more until the
            // next refresh calls setNoMoreData(false).
            smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }

        /**
         * 处理列表请求返回
         * @param baseListNetEntity ApiPagerResponse
         */
        @JvmStatic
        fun z(
            baseListNetEntity: ApiPagerResponse<*>,
            adapter: BindingAdapter,
            smartRefreshLayout: SmartRefreshLayout,
            noMoreResId: Int,
            noSearchResId: Int,
            activity: Any?,
            defaultMask: Int
        ) {
            // 掩码位表示使用默认参数
            var noMoreLayout = noMoreResId
            var noSearchLayout = noSearchResId
            var host = activity
            // Mask bits here differ from A: 8 zeroes the no-more layout, 0x10 zeroes the no-search
            // layout and 0x20 clears the host; a zero layout id turns off that tail entirely.
            if ((defaultMask and 8) != 0) {
                noMoreLayout = 0
            }
            if ((defaultMask and 0x10) != 0) {
                noSearchLayout = 0
            }
            if ((defaultMask and 0x20) != 0) {
                host = null
            }

            // In z both tails are removed only on refresh, because an appended page cannot turn an
            // empty search into a non-empty one.
            if (baseListNetEntity.isRefresh()) {
                //移除“没有更多”的尾部
                if (noMoreLayout > 0) {
                    adapter.p(g.z(R.string.no_more_bottom))
                }
                if (noSearchLayout > 0) {
                    adapter.p(g.z(R.string.search_no_more_data))
                }

                // Load-more is switched back on at every refresh so that an earlier empty search,
                // which disables it below, does not leave the list stuck.
                smartRefreshLayout.setEnableAutoLoadMore(true)
                smartRefreshLayout.setEnableLoadMore(true)

                // For an empty first page the host is handed to
                // com.tencent.mm.opensdk.channel.a_2.o rather than showEmpty, unlike A.
                if (baseListNetEntity.pageData.isEmpty()) {
                    (host as? BaseVmActivity<*>)?.let { com.tencent.mm.opensdk.channel.a_2.o(it) }
                    (host as? BaseVmFragment<*>)?.let { com.tencent.mm.opensdk.channel.a_2.o(it) }
                    // With a no-search layout the empty result gets its own tail item and
                    // load-more is turned off, so the user cannot page past an empty search.
                    if (noSearchLayout > 0) {
                        adapter.a(g.z(R.string.search_no_more_data))
                        adapter.addType<String>(noSearchLayout)
                        smartRefreshLayout.setEnableAutoLoadMore(false)
                        smartRefreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    (host as? BaseVmActivity<*>)?.showSuccess()
                    (host as? BaseVmFragment<*>)?.showSuccess()
                }
                // The list is replaced after the tail was added, and the order is kept as written.
                adapter.u(baseListNetEntity.pageData)
                smartRefreshLayout.finishRefresh(true)
            } else {
                // Later pages are appended without any duplicate handling, unlike A.
                adapter.c(baseListNetEntity.pageData)
            }

            // 根据是否还有更多数据来更新加载状态和“没有更多”项
            if (baseListNetEntity.hasMore()) {
                smartRefreshLayout.finishLoadMore(true)
                smartRefreshLayout.setNoMoreData(false)
                return
            }
            // The String type is registered before the tail is checked, so the layout mapping
            // exists even when the string is already present.
            if (noMoreLayout > 0) {
                adapter.addType<String>(noMoreLayout)
                if (adapter.p.contains(g.z(R.string.no_more_bottom)).not()) {
                    adapter.a(g.z(R.string.no_more_bottom))
                }
            }
            // A last page, including an empty search whose load-more was already disabled, ends
            // with the no-more state.
            smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }

        /**
         * 通用刷新请求响应
         */
        @JvmStatic
        fun y(loadStatus: ApiResult, smartRefreshLayout: PageRefreshLayout) {
            // The branch depends only on whether the layout is in RefreshState.Refreshing: then
            // o(true) runs, otherwise l(false).
            if (smartRefreshLayout.F0 == RefreshState.Refreshing) {
                smartRefreshLayout.o(true)
            } else {
                smartRefreshLayout.l(false)
            }
        }

        /**
         * 检查是否Android O（Android 8.0）或更高版本
         *
         * @return true如果Android O +，否则false
         */
        @JvmStatic
        fun w(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        /**
         * 检查是否R（Android 11）或更高版本
         *
         * @return true如果Android R +，否则false
         */
        @JvmStatic
        fun s(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * True on Android 12 (API level S) or later.
         */
        @JvmStatic
        fun t(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        /**
         * True on Android 13 (TIRAMISU) or later.
         */
        @JvmStatic
        fun u(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        /**
         * True on Android 14 (UPSIDE_DOWN_CAKE) or later.
         */
        @JvmStatic
        fun v(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

        // 绑定加载更多回调
        @JvmStatic
        fun PageRefreshLayout.B(callback: () -> Unit) {
            // The callback is stored through an assignment, so a second call replaces the first
            // listener instead of adding another.
            j1 = ActionInvoker(1, callback)
        }

        // 绑定刷新回调
        @JvmStatic
        fun PageRefreshLayout.J(callback: () -> Unit) {
            // The NoArgAction returns the Unit from callback() as its Any? result, which is the
            // shape UnitCallbackAdapter accepts; as with B, each call replaces the stored g0.
            g0 = UnitCallbackAdapter(object : NoArgAction {
                override fun invoke(): Any? = callback()
            })
        }

        /**
         * A lone element removes itself only for its own key: removing its key leaves the empty
         * context, and any other key returns the element unchanged.
         */
        @JvmStatic
        fun C(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Adding an element to the empty context yields just the element, which skips the fold.
         */
        @JvmStatic
        fun I(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            if (context === EmptyCoroutineContext) {
                return element
            }
            // Otherwise every element of context is folded onto this element, starting from the
            // element as the accumulator, with FoldOperation(20) as the step.
            return context.fold(element as CoroutineContext, FoldOperation(20))
        }

        /**
         * A single element folds as exactly one step, operation(initial, element), with no walk
         * over other entries.
         */
        @JvmStatic
        fun <R> l(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            operation(initial, element)

        /**
         * Lookup succeeds only when the requested key equals this element's key; every other key
         * yields null.
         */
        @JvmStatic
        fun m(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            if (element.key == key) {
                return element
            }
            return null
        }

        /**
         * Integer keyframes are read unscaled (scale 1.0).
         */
        @JvmStatic
        fun D(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue =
            AnimatableIntegerValue(KeyframesAccess.parse(reader, composition, 1.0f, IntegerParser.INSTANCE, false))

        /**
         * Float keyframes are multiplied by the screen density scale only when isDp is true; for
         * example a value of 10 on a 2.0 scale becomes 20, otherwise it stays 10.
         */
        @JvmStatic
        fun E(reader: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue =
            AnimatableFloatValue(
                KeyframesAccess.parse(reader, composition, if (isDp) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false)
            )

        /**
         * Parses gradient keyframes and then gives each keyframe's start and end the same stop
         * positions, so the two can be interpolated stop by stop.
         */
        @JvmStatic
        fun F(reader: JsonReader, composition: LottieComposition, points: Int): AnimatableGradientColorValue {
            // The parser is built with the points count that comes from the caller.
            val parser = GradientColorParser(points)
            // The returned list is written back in place below, so it has to be mutable.
            val keyframes = KeyframesAccess.parse<GradientColor>(reader, composition, 1.0f, parser, false)
            // Keyframes missing a start or an end value are stored back unchanged.
            for (index in 0 until keyframes.size) {
                var keyframe = keyframes[index]
                val startValue: GradientColor? = keyframe.startValue
                val endValue: GradientColor? = keyframe.endValue
                if (startValue != null && endValue != null) {
                    val startPositions = startValue.positions
                    val endPositions = endValue.positions
                    // 起止位置数量不同时，合并两者的位置使其可插值
                    if (startPositions.size != endPositions.size) {
                        // Only keyframes whose start and end stop counts differ are merged; equal
                        // counts keep their own positions, even if the values differ.
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        // Sorting brings equal positions next to each other so that one pass can
                        // drop the duplicates.
                        Arrays.sort(merged)
                        // NaN as the first "last" value never equals a float, so the first merged
                        // position is always kept.
                        var last = Float.NaN
                        var count = 0
                        // Dedup in place: for start [0, 0.5, 1] and end [0, 1], merged sorts to
                        // [0, 0, 0.5, 1, 1] and compacts to [0, 0.5, 1] with count 3.
                        for (j in 0 until total) {
                            val value = merged[j]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[j]
                            }
                        }
                        // Only the first count slots hold unique positions; the slots after them
                        // are stale leftovers.
                        val positions = Arrays.copyOfRange(merged, 0, count)
                        // Both ends get the same merged array, so after this their position counts
                        // match.
                        keyframe = keyframe.copyWith(startValue.copyWithPositions(positions), endValue.copyWithPositions(positions))
                    }
                }
                // The keyframe is written back on every pass; for unmerged frames it is the
                // original object.
                keyframes[index] = keyframe
            }
            return AnimatableGradientColorValue(keyframes)
        }

        /**
         * Color keyframes are read unscaled.
         */
        @JvmStatic
        fun G(reader: JsonReader, composition: LottieComposition): AnimatableColorValue =
            AnimatableColorValue(KeyframesAccess.parse(reader, composition, 1.0f, ColorParser.INSTANCE, false))

        /**
         * Points are scaled by the density factor and the last argument is true, unlike the other
         * parsers here.
         */
        @JvmStatic
        fun H(reader: JsonReader, composition: LottieComposition): AnimatablePointValue =
            AnimatablePointValue(KeyframesAccess.parse(reader, composition, Utils.dpScale(), PointFParser.INSTANCE, true))

        /**
         * A shortcut to L that always lets an outside touch cancel the popup, uses the default 16f
         * message size and gives ReaderActionHandler(13) as the cancel callback.
         */
        @JvmStatic
        fun M(
            activity: AppCompatActivity,
            title: String?,
            msg: CharSequence,
            confirmText: String?,
            cancelText: String?,
            confirmCallBack: ((Any?) -> Any?)?,
            defaultMask: Int
        ) {
            // Mask bit 0x20 picks centred message text; without it the message is left aligned.
            activity.L(
                title,
                msg,
                confirmText,
                cancelText,
                true,
                if ((defaultMask and 0x20) != 0) Gravity.CENTER else Gravity.LEFT,
                null,
                confirmCallBack,
                ReaderActionHandler(13)
            )
        }

        /**
         * Shows a message-only confirm popup with no title, button texts or callbacks set.
         */
        @JvmStatic
        fun AppCompatActivity.K(msg: String?) {
            // DialogUtil.prepare runs even when the activity is finishing; only the popup itself
            // is skipped.
            DialogUtil.prepare(this)
            // A popup on a finishing activity would attach to a window that is going away, so
            // nothing is shown then.
            if (!isFinishing) {
                // 关闭键盘
                val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when the input method is active and a focused view
                // has a window token, so a null focus or token skips it.
                if (inputMethodManager.isActive && currentFocus != null) {
                    if (currentFocus?.windowToken != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            currentFocus?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
                // The PopupInfo values below match L's defaults, except that a and b stay true and
                // h is PopupRegistration(0).
                val popup = PopConfirm(this)
                popup.msg = msg
                val popupInfo = PopupInfo()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = true
                popupInfo.d = null
                popupInfo.e = null
                popupInfo.g = false
                popupInfo.i = true
                popupInfo.j = null
                popupInfo.k = true
                popupInfo.m = true
                popupInfo.n = false
                // PopupRegistration(0) is the only difference from L's PopupRegistration(1).
                popupInfo.h = PopupRegistration(0)
                popup.popupInfo = popupInfo
                popup.show()
            }
        }

        /**
         * Builds a PopConfirm from the given texts and callbacks and shows it only while the
         * activity is not finishing.
         */
        @JvmStatic
        fun AppCompatActivity.L(
            title: String?,
            message: CharSequence,
            confirmText: String?,
            cancelText: String?,
            cancelableInTouchOutSide: Boolean,
            msgGravity: Int,
            msgTxtSize: Float?,
            confirmCallBack: ((Any?) -> Any?)?,
            cancelCallBack: ((Any?) -> Any?)?,
        ) {
            // DialogUtil.prepare is called first and also runs when the activity is finishing.
            DialogUtil.prepare(this)
            if (!isFinishing) {
                val popup = PopConfirm(this)
                popup.title = title
                popup.msg = message
                popup.msgGravity = msgGravity
                popup.confirmText = confirmText
                popup.cancelText = cancelText
                // A null text size falls back to 16f.
                popup.msgTxtSize = msgTxtSize ?: 16f
                // A null callback keeps the popup's own default.
                confirmCallBack?.let { popup.confirmCallBack = it }
                cancelCallBack?.let { popup.cancelCallBack = it }
                // The field settings here are the same as in K and N.
                val popupInfo = PopupInfo()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = true
                popupInfo.d = null
                popupInfo.e = null
                popupInfo.g = false
                popupInfo.i = true
                popupInfo.j = null
                popupInfo.k = true
                popupInfo.m = true
                popupInfo.n = false
                // These two writes override the true set just above, so a and b end up following
                // cancelableInTouchOutSide.
                popupInfo.a = cancelableInTouchOutSide
                popupInfo.b = cancelableInTouchOutSide
                // The h callback differs between the popups here: 1 in this method, 0 in K and an
                // ActionPopupCallback in N.
                popupInfo.h = PopupRegistration(1)
                popup.popupInfo = popupInfo
                popup.show()
            }
        }

        /**
         * Shows a message and confirm text popup whose h callback pairs a fixed dismiss action
         * with an optional cancel action.
         */
        @JvmStatic
        fun N(
            activity: AppCompatActivity,
            msg: String?,
            confirmText: String?,
            confirmCallBack: ConfirmCallback?,
            cancelCallBack: (() -> Unit)?,
            defaultMask: Int
        ) {
            // 掩码位表示使用默认参数
            var confirmAction: ((Any?) -> Any?)? = confirmCallBack
            // Mask bit 4 replaces the confirm callback with ReaderActionHandler(12), even when one
            // was passed in.
            if ((defaultMask and 4) != 0) {
                confirmAction = ReaderActionHandler(12)
            }
            // The dismiss action is always DefaultClickAction(2), whatever the mask.
            val dismissAction = DefaultClickAction(2)
            var cancelAction = cancelCallBack
            // Mask bit 0x10 replaces the cancel callback with DefaultClickAction(2); without it a
            // null cancel callback stays null.
            if ((defaultMask and 0x10) != 0) {
                cancelAction = DefaultClickAction(2)
            }
            // As in L, DialogUtil.prepare runs before the finishing check.
            DialogUtil.prepare(activity)
            if (!activity.isFinishing) {
                val popup = PopConfirm(activity)
                popup.msg = msg
                popup.confirmText = confirmText
                // A null confirm action leaves the popup's own confirm callback in place.
                confirmAction?.let { popup.confirmCallBack = it }
                val popupInfo = PopupInfo()
                popupInfo.a = true
                popupInfo.b = true
                popupInfo.c = true
                popupInfo.d = null
                popupInfo.e = null
                popupInfo.g = false
                popupInfo.i = true
                popupInfo.j = null
                popupInfo.k = true
                popupInfo.m = true
                popupInfo.n = false
                // The cancel lambda reads cancelAction when it is invoked and returns null if no
                // cancel action was set.
                popupInfo.h = ActionPopupCallback(
                    object : NoArgAction { override fun invoke(): Any? = dismissAction() },
                    object : NoArgAction { override fun invoke(): Any? = cancelAction?.invoke() }
                )
                popup.popupInfo = popupInfo
                popup.show()
            }
        }

        /** Shows [message] as a short toast over [context]; an empty message shows nothing. */
        @JvmStatic
        fun K(context: Context, message: String?) {
            if (message.isNullOrEmpty()) return
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }

        /**
         * Opens WebActivity from the top activity of ActivityStack; if that activity is missing or
         * not an AppCompatActivity, nothing starts.
         */
        @JvmStatic
        fun O(url: String?, title: String?) {
            // Both pairs are built even when url or title is null, so the null values still go out
            // under the keys "webUrl" and "webTitle".
            val extras = arrayListOf(Pair("webUrl", url), Pair("webTitle", title))
            (ActivityStack.getTopActivity() as? AppCompatActivity)?.let { activity ->
                val intent = Intent(activity, WebActivity::class.java)
                // The pairs are handed to g.K together with the intent before the activity starts.
                g.K(intent, *extras.toTypedArray())
                activity.startActivity(intent)
            }
        }

        /** Returns a copy of this string having all ASCII upper case characters converted to lower case. */
        @JvmStatic
        fun P(str: String): String {
            // The first uppercase letter found switches to a copied array; a string with none
            // returns the same instance without allocating.
            val length = str.length

            // fast path to avoid allocation
            for (i in 0 until length) {
                val char = str[i]
                if (char in 'A'..'Z') {
                    // Characters before index i are already known not to be uppercase, so the
                    // conversion loop starts at i.
                    val result = str.toCharArray()
                    for (j in i until length) {
                        val entryChar = result[j]
                        if (entryChar in 'A'..'Z') {
                            // Flipping bit 0x20 turns an ASCII capital into its lowercase form,
                            // e.g. 'A' (65) xor 32 = 97 ('a'); letters outside A to Z, including
                            // accented ones, are left as they are.
                            result[j] = (entryChar.code xor 0x20).toChar() // entryChar + ('a' - 'A')
                        }
                    }
                    return String(result)
                }
            }

            // Reached only when no A to Z character exists, so the input object itself is
            // returned.
            return str
        }

        /** Returns a copy of this string having all ASCII lower case characters converted to upper case. */
        @JvmStatic
        fun Q(str: String): String {
            // Mirrors P: scans for a to z and copies only when one is found; otherwise the input
            // comes back unchanged.
            val length = str.length

            // fast path to avoid allocation
            for (i in 0 until length) {
                val char = str[i]
                // For "aB" the scan stops at index 0 and the copy converts it to "AB".
                if (char in 'a'..'z') {
                    val result = str.toCharArray()
                    for (j in i until length) {
                        val entryChar = result[j]
                        if (entryChar in 'a'..'z') {
                            result[j] = (entryChar.code xor 0x20).toChar() // entryChar - ('a' - 'A')
                        }
                    }
                    return String(result)
                }
            }

            // Returns the original instance, for example for "ABC" or an empty string.
            return str
        }

        // 关闭资源；主异常存在时，关闭时的异常附加到主异常上
        @SuppressLint("Recycle")
        @JvmStatic
        fun e(closeable: AutoCloseable?, mainThrowable: Throwable?) {
            // A null resource is ignored whether or not a main throwable exists.
            if (closeable == null) return

            // With no main throwable, any exception raised while closing goes straight to the
            // caller.
            if (mainThrowable == null) {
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
            } else {
                // With a main throwable already present, a failure while closing must not replace
                // it.
                try {
                    androidx.compose.runtime.closeResource(closeable)
                } catch (closeError: Throwable) {
                    // The close failure is attached as suppressed, so the main throwable still
                    // carries it when it is rethrown.
                    mainThrowable.addSuppressed(closeError)
                }
            }
        }

        /**
         * Computes four edge flags for an item from its layout manager and orientation; the result
         * starts with every flag false and stays so for unknown managers.
         */
        @JvmStatic
        fun g(
            position: Int,
            layoutManager: RecyclerView.LayoutManager,
            isReversed: Boolean
        ): e1.e {
            // itemNumber is 1-based, so the first item is 1 and the last is itemCount.
            val itemNumber = position + 1
            val itemCount = layoutManager.itemCount
            val edge = e1.e()
            edge.a = false
            edge.b = false
            edge.c = false
            edge.d = false
            // Staggered grids use the item's real span from its laid-out view.
            if (layoutManager is StaggeredGridLayoutManager) {
                val spanCount = layoutManager.spanCount
                val findViewByPosition = layoutManager.findViewByPosition(position)
                // If the view at position is not laid out, the staggered branch drops out and
                // every flag stays false.
                if (findViewByPosition != null) {
                    val spanIndex =
                        (findViewByPosition.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex + 1
                    // Orientation 1 is RecyclerView.VERTICAL: a and c follow the span column, b
                    // and d the first or last spanCount items, swapped when isReversed is true.
                    if (layoutManager.orientation == 1) {
                        edge.a = spanIndex == 1
                        edge.c = spanIndex == spanCount
                        // Example: vertical with spanCount 2 and 10 items; item 1 sets b when not
                        // reversed, while items 9 and 10 set b only when reversed.
                        edge.b = if (isReversed) itemNumber > itemCount - spanCount else itemNumber <= spanCount
                        edge.d = if (isReversed) itemNumber <= spanCount else itemNumber > itemCount - spanCount
                        return edge
                    }
                    // For horizontal staggered grids the roles swap: a and c come from the item
                    // count and b and d from the span index.
                    edge.a = itemNumber <= spanCount
                    edge.c = itemNumber > itemCount - spanCount
                    edge.b = if (isReversed) spanIndex == spanCount else spanIndex == 1
                    edge.d = if (isReversed) spanIndex == 1 else spanIndex == spanCount
                    return edge
                }
            } else {
                // Grid layouts use the span size lookup, so an item that covers several spans can
                // touch both side edges.
                if (layoutManager is GridLayoutManager) {
                    val spanSizeLookup = layoutManager.spanSizeLookup
                    val spanCount = layoutManager.spanCount
                    // The group index is the row (vertical) or column (horizontal) that holds the
                    // item; lastSpanGroupIndex is that of the final item.
                    val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)
                    val lastSpanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
                    // spanIndex is 1-based; with the default lookup and spanCount 3, position 4
                    // gets spanIndex 4 % 3 + 1 = 2.
                    val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount) + 1
                    val spanSize = spanSizeLookup.getSpanSize(position)
                    // Vertical grid: an item with spanIndex 2 and spanSize 2 in 3 spans ends at 2
                    // + 2 - 1 = 3, so c is set.
                    if (layoutManager.orientation == 1) {
                        edge.a = spanIndex == 1
                        // The right edge is tested with the last span the item covers, not its
                        // first span.
                        edge.c = spanIndex + spanSize - 1 == spanCount
                        edge.b = if (isReversed) {
                            spanGroupIndex == lastSpanGroupIndex
                        } else {
                            itemNumber <= spanCount &&
                                spanGroupIndex == spanSizeLookup.getSpanGroupIndex(position - 1, spanCount)
                        }
                        edge.d = if (isReversed) {
                            itemNumber <= spanCount &&
                                spanGroupIndex == spanSizeLookup.getSpanGroupIndex(position - 1, spanCount)
                        } else {
                            spanGroupIndex == lastSpanGroupIndex
                        }
                        return edge
                    }
                    // Horizontal grid: a and c mark the first and last group, and the span tests
                    // move to b and d, swapped by isReversed.
                    edge.a = spanGroupIndex == 0
                    edge.c = spanGroupIndex == lastSpanGroupIndex
                    edge.b = if (isReversed) spanIndex + spanSize - 1 == spanCount else spanIndex == 1
                    edge.d = if (isReversed) spanIndex == 1 else spanIndex + spanSize - 1 == spanCount
                    return edge
                }
                // A plain linear list has one column, so the cross-axis flags are always true.
                if (layoutManager is LinearLayoutManager) {
                    // Vertical list: a and c are always set, and b marks item 1 (item itemCount
                    // when reversed) while d marks the opposite end.
                    if (layoutManager.orientation == 1) {
                        edge.a = true
                        edge.c = true
                        edge.b = if (isReversed) itemNumber == itemCount else itemNumber == 1
                        edge.d = if (isReversed) itemNumber == 1 else itemNumber == itemCount
                        return edge
                    }
                    // Horizontal list: a and c mark the first and last item and b and d are always
                    // true; a single item sets all four flags.
                    edge.a = itemNumber == 1
                    edge.c = itemNumber == itemCount
                    edge.b = true
                    edge.d = true
                }
            }
            // Only reached by the linear horizontal branch, a staggered item without a view, or an
            // unmatched manager.
            return edge
        }

        /**
         * Treats toIndex as an exclusive end: toIndex equal to size passes, and only a larger
         * value throws.
         */
        @JvmStatic
        fun h(toIndex: Int, size: Int) {
            // The message pieces and both numbers are passed to android.support.v4.media.a_2.f to
            // build the exception text.
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    android.support.v4.media.a_2.f(toIndex, size, "toIndex (", ") is greater than size (", ").")
                )
            }
        }

        @JvmStatic
        fun i(
            fqName: FqName,
            storageManager: StorageManager,
            module: ModuleDescriptor,
            inputStream: InputStream
        ): BuiltInsPackageFragmentImpl {
            // Reads the built-ins version header, checks it against the supported version (an
            // UnsupportedOperationException names both when they don't match), then parses the
            // package fragment; kotlin-reflect keeps the fragment's constructor private, so its
            // own factory does the reading.
            return BuiltInsAccess.createFragment(fqName, storageManager, module, inputStream)
        }

        @JvmStatic
        fun j(table: ProtoBuf.VersionRequirementTable): VersionRequirementTable {
            // An empty table returns the shared empty table instead of wrapping the empty list.
            return BuiltInsAccess.createTable(table)
        }

        /**
         * Case-insensitive equality that folds only the ASCII letters A to Z; all other characters
         * must match exactly.
         */
        @JvmStatic
        fun String.k(str: String): Boolean {
            val length = length
            // The identity check returns early for the same instance.
            if (this === str) {
                return true
            }
            // Strings of different length can never match under ASCII folding, because folding
            // does not change the length.
            if (length != str.length) {
                return false
            }
            for (i in 0 until length) {
                val charAt = this[i]
                val charAt2 = str[i]
                if (charAt != charAt2) {
                    // OR with 32 maps 'A' and 'a' both to 97, so after subtracting 97 letters land
                    // in 0 to 25; 'B' and 'b' both give 1.
                    val charAt3 = ((charAt.code or 32) - 97).toChar()
                    if (charAt3 >= '\u001a' || charAt3 != ((charAt2.code or 32) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Finds the class a classifier erases to: a KClass is returned as is and a type parameter
         * goes through its bounds.
         */
        @JvmStatic
        fun n(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            // Any classifier that is neither a class nor a type parameter throws
            // KotlinReflectionInternalError.
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            // Bounds are tried in declared order, and the first class bound that is neither an
            // interface nor an annotation is chosen.
            val bounds = classifier.upperBounds
            // 优先取非接口、非注解的上界
            val representativeBound = bounds.firstOrNull {
                val boundClass = (it.classifier as? KClass<*>)?.java
                boundClass != null && !boundClass.isInterface && !boundClass.isAnnotation
            } ?: r9.u_2.I0(bounds) as KType?
            if (representativeBound != null) {
                return o(representativeBound)
            }
            // A type parameter with no usable bound erases to Any.
            return Any::class
        }

        /**
         * Works with n: o erases a type by its classifier, and n calls back into o for a bound, so
         * a chain such as <T : U, U : Number> resolves to Number.
         */
        @JvmStatic
        fun o(type: KType): KClass<*> {
            // A type without a classifier cannot be erased, so it throws instead of guessing.
            val classifier = type.classifier
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return n(classifier)
        }

        /**
         * 返回有限 double 值的尾数位，规格化数带上隐含的最高位
         */
        @JvmStatic
        fun p(value: Double): Long {
            // x's finiteness result and the message are handed to g.e before the bits are read.
            g.e("not a normal value", x(value))
            // Math.getExponent returns -1023 for zero and subnormal values and 1024 for NaN and
            // infinity; x treats every value up to 1023 as finite.
            val exponent = Math.getExponent(value)
            // The mask keeps the low 52 stored fraction bits of the IEEE 754 double.
            val significand = value.toRawBits() and 0xfffffffffffffL
            // Subnormals have no hidden bit, so their fraction is shifted left by one instead.
            return if (exponent == -1023) {
                significand shl 1
            } else {
                // Normal values get the implicit leading 1 at bit 52; for 1.0 the fraction is 0
                // and the result is 1 shl 52.
                significand or 0x10000000000000L
            }
        }

        /**
         * 判断给定的值是否为有限值
         */
        @JvmStatic
        fun x(value: Double): Boolean = Math.getExponent(value) <= 1023

        /**
         * 返回延迟值，属性参数不使用
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun NotNullLazyValue<*>.q(p: KProperty<*>): Any? = invoke()

        /**
         * Wraps the type as an invariant projection, with no in or out variance.
         */
        @JvmStatic
        fun r(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)
    }
}

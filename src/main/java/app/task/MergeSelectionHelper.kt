/*
 * Static helpers, mostly called through @JvmStatic, for toasts, permission lookups, intent
 * launching, merge-detail navigation, upload caching, multipart parts and Kotlin reflection over
 * inline classes. The toast path depends on companion fields: appContext must be set before show,
 * which fills any missing strategy, interceptor and callback from defaultConfig, defaultOptions
 * and defaultCallback and caches debuggable. Both permission lookups compare strings through
 * equalsReverseScan. The reflection helpers work together: receiverType finds a callable's
 * receiver, toInlineClass maps a type to its inline class, getUnboxMethod finds that class's
 * unboxing method, and invokeUnboxed and wrapIfInline use them to decide whether inline-class
 * handling is needed.
 */
package app.task

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.util.Log
import android.widget.ImageView
import api.ConnectionCallbacks
import api.ConnectionFailedListener
import api.SessionLogger
import annotations.AnnotationOwner
import attributes.TypeAttributes
import builtins.BuiltIns
import callables.CallableRef
import callables.FunctionRef
import callables.GetterRef
import callables.MutablePropertyRef
import callables.PropertyRef
import callables.SetterRef
import functions.UnaryCallback
import calls.BoundInvoker
import calls.InlineAwareInvoker
import app.reflect.MemberInvoker
import app.permission.PermissionChecker
import com.hjq.permissions.permission.base.IPermission
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.ui.activity.MergeDetailActivity
import com.yq0101.android.ui.activity.UploadProgressActivity
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DescriptorUtils
import descriptors.DescriptorVisibility
import descriptors.FunctionDescriptor
import descriptors.NamedClassifier
import descriptors.PropertyDescriptor
import descriptors.VariableDescriptor
import headers.HeaderChecks
import image.ImageLoader
import inlineclasses.InlineClasses
import lazyresolve.ResolverContext
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Part
import okhttp3.RequestBody
import app.activity.nav.ActivityStarter
import parameters.TypedVariable
import reflection.ReflectionUtils
import session.ClientManager
import support.ResolveFlags
import support.SupportUtils
import textutil.HexDigits
import toast.ToastCenter
import toast.ToastParams
import toaster.ToastCallback
import toaster.ToastInterceptor
import toaster.ToastStrategy
import typeparams.TypeParameter
import types.KotlinType
import types.TypeUtils
import app.ext.ActivityStack
import app.ext.JsonUtils
import app.ext.MMKVDefaultHolder
import visibility.Visibilities
import visibility.Visibility
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import java.io.File
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

/**
 * 通用静态辅助方法：Toast 展示、权限名比较、合集详情跳转、上传文件缓存、内联类反射调用等。
 */
abstract class MergeSelectionHelper {

    /**
     * Casts both listener arguments to ClientManager and forwards everything to buildClient. A
     * null argument passes through because the cast targets a nullable type, but a non-null
     * listener that is not a ClientManager throws ClassCastException before buildClient runs.
     */
    open fun createClient(context: Context?, looper: Looper?, permissionChecker: PermissionChecker?, `object`: Any?, connectionCallbacks: ConnectionCallbacks?, failedListener: ConnectionFailedListener?): SessionLogger? {
        return buildClient(context, looper, permissionChecker, `object`, (connectionCallbacks as ClientManager?), (failedListener as ClientManager?))
    }

    /**
     * The base version only throws UnsupportedOperationException, so createClient returns a client
     * only when a subclass overrides this method.
     */
    open fun buildClient(context: Context?, looper: Looper?, permissionChecker: PermissionChecker?, `object`: Any?, callbacks: ClientManager?, listener: ClientManager?): SessionLogger? {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    companion object {
        /**
         * Requires appContext to be set and otherwise throws IllegalStateException; null or empty
         * text returns without doing anything. Missing strategy, interceptor and callback are
         * filled from the companion defaults. A duration of -1 is replaced by 0 for text of up to
         * 20 characters and by 1 for longer text, so "Saved" (5 chars) gets 0. The work is then
         * posted to the main handler in two steps: a cancel step now and a show step 100 ms later.
         */
        @JvmStatic
        fun show(request: ToastParams) {
            if (appContext == null) throw IllegalStateException("Toaster has not been initialized")
            val msg = request.text
            if (msg.isNullOrEmpty()) return
            if (request.strategy == null) request.strategy = defaultConfig
            if (request.interceptor == null) {
                // One interceptor is created lazily and then shared by every later request that
                // has none of its own.
                if (defaultOptions == null) defaultOptions = ToastInterceptor()
                request.interceptor = defaultOptions
            }
            if (request.callback == null) request.callback = defaultCallback
            val s = request.text.toString()
            // The debuggable flag is read from the application's FLAG_DEBUGGABLE bit on the first
            // show only and cached in the companion for later calls.
            if (debuggable == null) {
                val context = appContext ?: throw IllegalStateException("Toaster has not been initialized")
                debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            }
            if (debuggable == true) {
                // 调试包中打印第一个非拦截器、非抽象的调用位置
                val elements = Throwable().stackTrace
                // Frames with no line number (zero or negative) are skipped, as are interceptors,
                // this class, its companion, interfaces and abstract classes. The first frame left
                // is logged as "(File.kt:line) text" and the scan stops; a class that cannot be
                // loaded is printed and the scan continues.
                for (element in elements) {
                    val lineNumber = element.lineNumber
                    if (lineNumber > 0) {
                        val className2 = element.className
                        try {
                            val aClass = Class.forName(className2)
                            if (!ToastInterceptor::class.java.isAssignableFrom(aClass) && MergeSelectionHelper::class.java != aClass && Companion::class.java != aClass && !aClass.isInterface && !Modifier.isAbstract(aClass.modifiers)) {
                                val fileName = element.fileName
                                Log.i("Toaster", "($fileName:$lineNumber) $s")
                                break
                            }
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (request.duration == -1) {
                val requestText = request.text!!
                request.duration = if (requestText.length <= 20) 0 else 1
            }
            // The strategy must be a CancelHolder; any other ToastStrategy set as
            // defaultConfig fails here with ClassCastException.
            val holder = request.strategy as CancelHolder
            val uptimeMillis = SystemClock.uptimeMillis()
            val handler = toast.ToastStrategy.mainHandler
            // The cancel step is queued at the current uptime with the strategy's cancelToken, so
            // on the main looper it runs before the show step queued under showToken.
            handler.postAtTime(ScheduledRunnable(holder, 0), holder.cancelToken, uptimeMillis)
            // The uptime is read a second time here, so the show step comes at least 100 ms after
            // the moment the cancel step was posted.
            val showAt = SystemClock.uptimeMillis() + 100
            handler.postAtTime(com.google.common.util.concurrent.w_2(1, holder, false, request), holder.showToken, showAt)
        }

        /**
         * Shows a prepared toast request through the app's toast setup ([ToastCenter], filled in at
         * start-up), so it works without [appContext] and [defaultConfig] being set.
         */
        @JvmStatic
        fun dispatch(request: ToastParams) {
            ToastCenter.show(request)
        }

        /**
         * Strategy given to requests that have none; show casts it to CancelHolder.
         */
        @JvmField
        var defaultConfig: ToastStrategy? = null

        @JvmField
        var enabled = true

        /**
         * Stays null until the first show computes it from the application flags.
         */
        @JvmField
        var debuggable: kotlin.Boolean? = null

        /**
         * Callback given to requests without one; if this is null too, the request's callback
         * stays null.
         */
        @JvmField
        var defaultCallback: ToastCallback? = null

        /**
         * Created by show on first need; assigning it beforehand makes every request without an
         * interceptor share that instance.
         */
        @JvmField
        var defaultOptions: ToastInterceptor? = null

        /**
         * Must be set before show is called; both checks in show depend on it.
         */
        @JvmField
        var appContext: Application? = null

        /**
         * A new value is built on every call from the context and the annotation owner, with the
         * third constructor argument fixed to false.
         */
        @JvmStatic
        fun resolveAnnotations(context: ResolverContext, annotationsOwner: AnnotationOwner): kotlin.reflect.jvm.internal.impl.load.java.lazy.b {
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.b(context, annotationsOwner, false)
        }

        /**
         * Looks up the class's declared "unbox-impl" method, which Kotlin generates for inline
         * classes. If the method is missing, it throws KotlinReflectionInternalError naming both
         * the class and the calling descriptor.
         */
        @JvmStatic
        fun getUnboxMethod(`class`: Class<*>, descriptor: CallableMemberDescriptor): Method {
            try {
                return `class`.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw KotlinReflectionInternalError("No unbox method found in inline class: " + `class` + " (calling " + descriptor + ")")
            }

        }

        /**
         * Follows the chain of baseContext links through ContextWrapper layers until it reaches an
         * Activity. It returns null for a null context, for a context that is not a wrapper, or
         * when a wrapper's base is null; for example, a ContextThemeWrapper around an Activity
         * yields that Activity after one step.
         */
        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            var context = context
            while (context !is Activity) {
                if (context is ContextWrapper) {
                    context = context.baseContext ?: return null
                } else {
                    return null
                }
            }
            return context
        }

        /**
         * Returns true as soon as any element's H() matches the permission's H() under
         * equalsReverseScan. An empty list gives false.
         */
        @JvmStatic
        fun containsSamePermission(list: ArrayList<IPermission>, permission: IPermission): kotlin.Boolean {
            if (!list.isNullOrEmpty()) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val p1 = iterator.next()
                    if (equalsReverseScan(permission.H(), p1.H())) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Maps 0 to 3 to their names and is the inverse of repeatModeFromName. Null or any other
         * number gives null.
         */
        @JvmStatic
        fun repeatModeName(repeatMode: kotlin.Int?): kotlin.String? {
            return repeatMode?.let {
                when (it) {
                    0 -> "REPEAT_OFF"
                    1 -> "REPEAT_ALL"
                    2 -> "REPEAT_SINGLE"
                    3 -> "REPEAT_ALL_AND_SHUFFLE"
                    else -> null
                }
            }
        }

        /**
         * A transform takes precedence, and its result must be a CharSequence or null, otherwise
         * the cast throws ClassCastException. Without a transform, a null obj is appended through
         * the CharSequence overload (StringBuilder writes "null"), a Char is appended as one
         * character, and anything else goes through toString().
         */
        @JvmStatic
        fun appendTo(builder: StringBuilder, obj: Any?, transform: UnaryCallback?) {
            if (transform != null) {
                builder.append(transform.invoke(obj) as kotlin.CharSequence?)
            } else if (obj == null || obj is kotlin.CharSequence) {
                builder.append(obj)
            } else if (obj is Char) {
                builder.append(obj)
            } else {
                builder.append(obj.toString())
            }
        }

        /**
         * Detects whether an intent can be handled by an activity on this device.
         */
        @JvmStatic
        fun canHandleIntent(context: Context, intent: Intent?): kotlin.Boolean {
            if (intent == null) {
                return false
            }
            // Without a package manager the intent is treated as unhandleable.
            val packageManager = context.packageManager ?: return false
            // The flags are chosen by a library check: when it returns true the query uses
            // ResolveFlags.defaultFlags(); otherwise it uses MATCH_DEFAULT_ONLY, which only
            // matches activities that accept CATEGORY_DEFAULT.
            return if (com.bumptech.glide.d.u()) {
                packageManager.queryIntentActivities(
                    intent,
                    ResolveFlags.defaultFlags()
                ).isNotEmpty()
            } else {
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .isNotEmpty()
            }
        }

        /**
         * 依次尝试启动可被处理的 Intent；全部不可处理时使用默认 Intent。
         * 启动失败且还有后续 Intent 时回调 [onFailure]。
         */
        @JvmStatic
        fun startFirstResolvable(activity: Activity, starter: ActivityStarter, intents: MutableList<Intent?>, requestCode: Int, onFailure: androidx.camera.core.impl.i_2?) {
            // The first pass removes unhandleable entries, including nulls, from the caller's own
            // list, so the caller sees the filtered list afterwards.
            val iterator = intents.iterator()
            while (iterator.hasNext()) {
                if (canHandleIntent(activity, iterator.next())) {
                    continue
                }
                iterator.remove()
            }
            // The fallback intent is added only when nothing survived the filter, and it is not
            // checked itself.
            if (intents.isEmpty()) {
                intents.add(SupportUtils.fallbackIntent())
            }
            val startIterator = intents.iterator()
            while (startIterator.hasNext()) {
                val intent = startIterator.next() ?: continue
                try {
                    starter.startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // onFailure runs only when another intent is still waiting to be tried. After
                    // the first successful start the loop breaks. For example, with [A unhandled,
                    // B, C], A is removed, B throws so onFailure runs, then C is started.
                    if (startIterator.hasNext() && onFailure != null) {
                        onFailure.run()
                    }
                    continue
                }
                break
            }
        }

        /**
         * [mask] 的位表示使用默认值：1 -> raw 取 false，4 -> typeParameter 取 null。
         */
        @JvmStatic
        fun toTypeAttributes(usage: TypeUsage, raw: kotlin.Boolean, typeParameter: TypeParameter?, mask: Int): TypeAttributes {
            // Bit 2 works the other way round from bits 1 and 4: flag is true only while bit 2 is
            // clear. So mask 5 gives raw false, a null parameter, flag true and a null visited
            // set.
            val isRaw = if ((mask and 1) != 0) false else raw
            val flag = (mask and 2) == 0
            var parameter = typeParameter
            if ((mask and 4) != 0) {
                parameter = null
            }
            // When a type parameter is kept, the set holds only that parameter; the final argument
            // 34 is passed through unchanged.
            val visited = if (parameter != null) setOf(parameter) else null
            return TypeAttributes(usage, flag, isRaw, visited, 34)
        }

        @JvmStatic
        fun toVisibility(visibility: DescriptorVisibility): Visibility {
            // Descriptor visibilities that are missing from MAPPING are converted by
            // DescriptorUtils.toVisibility instead.
            val mapped = Visibilities.MAPPING[visibility] as Visibility?
            if (mapped == null) {
                return DescriptorUtils.toVisibility(visibility)
            }
            return mapped
        }

        @JvmStatic
        fun arrayListOf(vararg elements: kotlin.Any?): java.util.ArrayList<kotlin.Any?> {
            // Always returns a new mutable list in argument order; an empty vararg gives an empty
            // list.
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.toCollection(java.util.ArrayList(elements.size)))
        }

        @JvmStatic
        fun expectHyphen(index: kotlin.Int, string: kotlin.String) {
            // An index outside the string throws StringIndexOutOfBoundsException from the lookup
            // before this check runs. With "ab-c", index 2 passes, while index 1 fails with "but
            // was 'b'".
            if (string[index] != '-') {
                throw kotlin.IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${string[index]}'")
            }
        }

        @JvmStatic
        fun classDescriptorToJava(classifier: ClassifierDescriptor?): Class<*>? {
            // Returns null for anything that is not an inline class. For an inline class whose
            // Java class cannot be found, it throws KotlinReflectionInternalError instead of
            // returning null.
            return if (classifier !is ClassDescriptor || !InlineClasses.isInlineClass(classifier)) {
                null
            } else ReflectionUtils.toJavaClass(classifier) ?: throw KotlinReflectionInternalError("Class object for the class ${classifier.name} cannot be found (classId=${(classifier as NamedClassifier).name})")

        }

        /**
         * 返回类型对应的内联类 Class；可空且底层类型可空或为基本类型时返回 null。
         */
        @JvmStatic
        fun toInlineClass(type: KotlinType): Class<*>? {
            val inlineClass = classDescriptorToJava(type.constructor.declarationDescriptor) ?: return null
            // A nullable inline type still maps to its class when the underlying type is a
            // non-null, non-primitive type. A nullable inline type wrapping Int returns null,
            // because the underlying type is primitive.
            if (TypeUtils.isNullable(type)) {
                val underlying = InlineClasses.underlyingType(type)
                if (underlying == null || TypeUtils.isNullable(underlying) || BuiltIns.isPrimitiveType(underlying)) {
                    return null
                }
            }
            return inlineClass
        }

        @JvmStatic
        fun containsPermission(s: kotlin.String?, collection: MutableCollection<out IPermission>): kotlin.Boolean {
            if (!collection.isNullOrEmpty()) {
                val iterator = collection.iterator()
                while (iterator.hasNext()) {
                    val p1 = iterator.next()
                    if (equalsReverseScan(p1.H(), s)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 将 [value] 中第 (7 - ratioPart) 到第 (8 - x) 个字节（高位在前）按十六进制字符对写入 [data]。
         */
        @JvmStatic
        fun writeLongBytes(value: Long, data: ByteArray, compressedCount: Int, ratioPart: Int, x: Int) {
            // j is a byte index counted from the least significant end, so j shl 3 is the bit
            // shift: j = 7 selects bits 56 to 63. With ratioPart 0 and x 8, the loop writes all
            // eight bytes as 16 chars starting at compressedCount. The upper half of each table
            // entry is written before the lower half, and data needs room for two chars per byte.
            // If 8 - x is greater than 7 - ratioPart, nothing is written.
            var i = compressedCount
            var j = 7 - ratioPart
            val innerMost = 8 - x
            if (innerMost <= j) {
                while (true) {
                    val octet = (value shr (j shl 3) and 0xffL).toInt()
                    val c = HexDigits.BYTE_PAIRS[octet]
                    data[i++] = (c shr 8).toByte()
                    data[i++] = c.toByte()
                    if (j == innerMost) {
                        return
                    }
                    j--
                }
            }
        }

        /**
         * 从末尾向前逐字符比较；哈希值不同时直接视为不等，任一为 null 时返回 false。
         */
        @JvmStatic
        fun equalsReverseScan(o1: kotlin.String?, o2: kotlin.String?): kotlin.Boolean {
            if (o1 != null && o2 != null) {
                // Equal strings always have equal hash codes, so this check only shortcuts pairs
                // that differ. The length check and the scan from the end settle the rest.
                if (o1.hashCode() != o2.hashCode()) {
                    return false
                }
                val length1 = o1.length
                if (length1 != o2.length) {
                    return false
                }
                var i = length1 - 1
                while (i >= 0) {
                    if (o1[i] != o2[i]) {
                        return false
                    }
                    i--
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun loadTopAssetImages(bean: MergeBean, imageViews: ArrayList<*>) {
            for (i in imageViews.indices) {
                val view = imageViews[i] as ImageView
                if (i < bean.topAssets.size) {
                    ImageLoader.load(view, bean.topAssets[i].thumbUrl, R.drawable.pic_def, R.drawable.pic_def)
                } else {
                    ImageLoader.load(view, "", R.drawable.pic_def, R.drawable.pic_def)
                }
            }
        }

        @JvmStatic
        fun openMergeDetail(
            cursorId: kotlin.String,
            cursorSort: kotlin.String,
            cursorIsTop: kotlin.String,
            fromTo: kotlin.String,
            models: ArrayList<*>,
            targetUserId: String,
            mergeId: String?,
            title: String?,
            isOfficial: Boolean
        ) {
            // The list is written to MMKV under MERGE_LIST_DATA even when there is no top
            // activity, so storage is updated before, and without, any navigation.
            MMKVDefaultHolder.getMmkv().put("MERGE_LIST_DATA", JsonUtils.toJson2(models))
            val context = ActivityStack.getTopActivity()
            if (context != null) {
                // Cursor, source, user, official flag, title and merge id go into these pairs; the
                // model list itself is not among them. Null values for title and mergeId are
                // passed as they are.
                val pairs = arrayOf<Pair<String, Any?>>("cursorId" to cursorId, "cursorSort" to cursorSort, "cursorIsTop" to cursorIsTop,
                    "FROM_TO" to fromTo, "USER_ID" to targetUserId, "isOfficial" to isOfficial, "title" to title,
                    "MERGE_ID" to mergeId)
                val intent = Intent(context, MergeDetailActivity::class.java)
                com.bumptech.glide.g.K(intent, *pairs)
                context.startActivity(intent)
            }
        }

        /**
         * 非空列表：首元素为 null 时抛出 NullPointerException，否则抛出 ClassCastException。
         */
        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            // An empty list returns normally.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!
                throw kotlin.ClassCastException()
            }
        }

        /** A new ArrayList holding [elements] in order (for example one permission's own group). */
        @JvmStatic
        fun <T> asArrayList(elements: Array<T>): java.util.ArrayList<T> = java.util.ArrayList(elements.asList())

        @JvmStatic
        fun stringsEqual(a: kotlin.String?, b: kotlin.String?): kotlin.Boolean {
            if (a != null && b != null) {
                // Different hash codes return false without comparing characters, the same as
                // equalsReverseScan.
                if (a.hashCode() != b.hashCode()) {
                    return false
                }
                val length = a.length
                if (length != b.length) {
                    return false
                }
                for (i in 0 until length) {
                    if (a[i] != b[i]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun repeatModeFromName(repeatModeName: String?): Int? {
            return when (repeatModeName) {
                "REPEAT_ALL_AND_SHUFFLE" -> {
                    3
                }
                "REPEAT_SINGLE" -> {
                    2
                }
                "REPEAT_ALL" -> {
                    1
                }
                "REPEAT_OFF" -> {
                    0
                }
                else -> {
                    null
                }
            }
        }

        @JvmStatic
        fun resolveFileName(activity: UploadProgressActivity, uri: Uri, fallbackName: String?): String {
            // The name is chosen in this order: a non-blank fallbackName, then the provider's
            // DISPLAY_NAME (query errors are swallowed and an empty cursor gives null), then the
            // text after the last '/' of the last path segment, then "upload_file".
            val candidate = fallbackName?.takeIf { !it.isBlank() }
                ?: runCatching {
                    activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                        ?.use { cursor ->
                            if (!cursor.moveToFirst()) return@use null
                            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                        }
                }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/') ?: "upload_file"
            // The name is prefixed with the URI string's hash code, which can be negative, and
            // every character outside A-Z, a-z, 0-9, '.', '_' and '-' becomes '_'. So "my
            // photo(1).jpg" becomes "<hash>_my_photo_1_.jpg", and the same URI and name always map
            // to the same file name.
            return "${uri.toString().hashCode()}_${candidate.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        }

        @JvmStatic
        fun invokeUnboxed(o: kotlin.Any?, descriptor: CallableMemberDescriptor): kotlin.Any? {
            // Unbox inline class values if necessary.
            return if (descriptor is PropertyDescriptor && InlineClasses.isUnderlyingProperty(descriptor as VariableDescriptor)) {
                o
            } else {
                receiverType(descriptor)?.let { receiverType ->
                    toInlineClass(receiverType)?.let {
                        getUnboxMethod(it, descriptor).invoke(o)
                    }
                } ?: o
            }
        }

        @JvmStatic
        fun receiverType(descriptor: CallableMemberDescriptor): KotlinType? {
            val extensionReceiver = descriptor.extensionReceiverParameter
            val dispatchReceiver = descriptor.dispatchReceiverParameter
            if (extensionReceiver != null) {
                return extensionReceiver.type
            }
            if (dispatchReceiver != null) {
                if (descriptor is ConstructorDescriptor) {
                    return dispatchReceiver.type
                }
                val containing = descriptor.containingDeclaration
                val classDescriptor = if (containing is ClassDescriptor) containing else null
                if (classDescriptor != null) {
                    return classDescriptor.defaultType
                }
            }
            return null
        }

        @JvmStatic
        fun copyUriToCache(activity: UploadProgressActivity, uri: Uri, fileName: String?): String? {
            return runCatching {
                val cacheDir = File(activity.cacheDir, "oss_upload").apply { mkdirs() }
                val targetFile = File(cacheDir, resolveFileName(activity, uri, fileName))
                (activity.contentResolver.openInputStream(uri) ?: return null).use { input ->
                    targetFile.outputStream().use { output -> input.copyTo(output) }
                }
                targetFile.absolutePath
            }.getOrNull()
        }

        @JvmStatic
        fun createFormDataPart(name: kotlin.String, fileName: kotlin.String?, body: RequestBody): Part {
            // For name "file" and fileName "a.jpg" the value becomes form-data; name= plus the
            // quoted name, then ; filename= plus the quoted file name. Without a fileName only the
            // name part is written.
            val builder = StringBuilder("form-data; name=")
            val formType = MultipartBody.FORM
            SupportUtils.appendQuoted(builder, name)
            if (fileName != null) {
                builder.append("; filename=")
                SupportUtils.appendQuoted(builder, fileName)
            }
            val source = builder.toString()

            val headersBuilder = okhttp3.Headers.Builder()
            HeaderChecks.checkName("Content-Disposition")
            HeaderChecks.addHeader(headersBuilder, "Content-Disposition", source)
            val headers = headersBuilder.build()
            // Content-Type and Content-Length may not appear among the part headers; either one
            // fails with IllegalArgumentException before Part.create is reached.
            if (headers.get("Content-Type") != null) {
                throw kotlin.IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers.get("Content-Length") != null) {
                throw kotlin.IllegalArgumentException("Unexpected header: Content-Length")
            }
            return Part.create(headers, body)
        }

        @JvmStatic
        fun wrapIfInline(caller: MemberInvoker, descriptor: FunctionDescriptor, isFakeOverride: kotlin.Boolean): MemberInvoker {
            if (!InlineClasses.isInlineClassMember(descriptor)) {
                val valueParameters = descriptor.valueParameters
                val hasInlineParameter = valueParameters.any { InlineClasses.isInlineClassType((it as TypedVariable).type) }
                if (!hasInlineParameter) {
                    val returnType = descriptor.returnType
                    if ((returnType == null || !InlineClasses.isInlineClassType(returnType))
                        && (caller is BoundInvoker || receiverType(descriptor).let { it == null || !InlineClasses.isInlineClassType(it) })) {
                        return caller
                    }
                }
            }
            return InlineAwareInvoker(caller, descriptor, isFakeOverride)
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            // Uses the system-wide display density rather than a particular context's. Adding 0.5
            // before truncating rounds positive values half up: 10 dp at density 2.75 is 27.5 +
            // 0.5 = 28 px, while negative values truncate toward zero.
            val scale = Resources.getSystem().displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun getPackageUri(context: Context): Uri {
            // Builds a URI in the "package:<name>" scheme from the context's own package.
            val packageName = context.packageName
            return Uri.parse("package:$packageName")
        }

        /**
         * 检查可调用对象涉及的字段、方法与构造函数是否都可访问。
         */
        @JvmStatic
        fun isCallableAccessible(callable: CallableRef): kotlin.Boolean {
            // MutablePropertyRef is tested first so that its setter is checked as well as its
            // field and getter. A member that is null is skipped, and the method returns false as
            // soon as any existing member is not accessible.
            if (callable is MutablePropertyRef) {
                val property = callable as PropertyRef
                val field = property.javaField
                if (field != null && !field.isAccessible) {
                    return false
                }
                val getter = property.getter.javaMethod
                if (getter != null && !getter.isAccessible) {
                    return false
                }
                val setter = callable.setter.javaMethod
                if (setter != null && !setter.isAccessible) {
                    return false
                }
            } else if (callable is PropertyRef) {
                val field = callable.javaField
                if (field != null && !field.isAccessible) {
                    return false
                }
                val getter = callable.getter.javaMethod
                if (getter != null && !getter.isAccessible) {
                    return false
                }
            } else if (callable is GetterRef) {
                val field = callable.property.javaField
                if (field != null && !field.isAccessible) {
                    return false
                }
                val method = (callable as FunctionRef).javaMethod
                if (method != null && !method.isAccessible) {
                    return false
                }
            } else if (callable is SetterRef) {
                val field = callable.property.javaField
                if (field != null && !field.isAccessible) {
                    return false
                }
                val method = (callable as FunctionRef).javaMethod
                if (method != null && !method.isAccessible) {
                    return false
                }
            } else {
                if (callable !is FunctionRef) {
                    throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
                }
                val method = callable.javaMethod
                if (method != null && !method.isAccessible) {
                    return false
                }
                // Function references are also checked through two further members obtained via
                // asCallableImpl; any that are null or are not of the expected reflective type are
                // skipped.
                val member = ReflectionUtils.asCallableImpl(callable)?.j()?.member
                val accessible = member as? AccessibleObject
                if (accessible != null && !accessible.isAccessible) {
                    return false
                }
                val constructorMember = ReflectionUtils.asCallableImpl(callable)?.h()?.member
                val constructor = constructorMember as? Constructor<*>
                if (constructor != null && !constructor.isAccessible) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isActivityGone(activity: Activity?): kotlin.Boolean {
            // A null activity counts as gone, as does one that is destroyed or finishing.
            return activity == null || activity.isDestroyed || activity.isFinishing
        }

        @JvmStatic
        fun isClassPresent(className: kotlin.String?): kotlin.Boolean {
            if (className == null) {
                return false
            }
            if (className.isEmpty()) {
                return false
            }
            // Class.forName(String) also initializes the class when it is found. Only
            // ClassNotFoundException is caught, printed and turned into false; errors raised while
            // loading or initializing the class propagate to the caller.
            return try {
                Class.forName(className)
                true
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                false
            }
        }
    }
}

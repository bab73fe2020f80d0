/*
 * Wraps one stored object, target, and gives it many unrelated roles: each method casts target to
 * the type its role needs, so only the methods that match what was stored can be called. The roles
 * cover Alibaba OSS upload callbacks that hand results to an UploadTask on the UI thread,
 * picture-picker results, a description popup run as a Runnable, indicator drawer selection and
 * drawing, and stream helpers for copying, unsigned reads, full reads and skipping. Other methods
 * delegate to a ReentrantLock, to a serializers-module builder, to Kotlin reflection lookups and
 * to Cast seek-bar handling. Most builder-style overrides ignore their argument and return this,
 * and several visitor-style methods return null.
 */
package app.upload

import android.graphics.Canvas
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.load.model.ModelCache
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.i0_2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.popup.TextBottomPop

import action.UploadCompleteAction

import logging.AppLog

import com.zhpan.indicator.IndicatorOptions

import app.task.ScheduledRunnable as BindingTask

import upload.UploadTask

import app.ext.ActivityStack
import castapi.CastServiceClient
import castapi.CastServiceProxy
import descriptors.DescriptorVisibility
import ea.UnaryCallback
import loading.LoadOptions
import pool.ArrayRecycler
import tasks.TaskSource
import util.ResultFormatter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.o_2

import oa.n_2

import ua.p_2
import ua.q_2
import ua.s_2
import ua.z_2

import xa.e0_2
import xa.f0_2
import xa.g0_2
import xa.h
import xa.l0_2
import xa.u_2
import xa.w_2

/**
 * Implements many unrelated callbacks; [target] holds the object each role works on.
 */
class ConfigHolder(target: Any?) : OSSCompletedCallback<PutObjectRequest, PutObjectResult>, fc.g, p_2,
    OnResultCallbackListener<LocalMedia>, Runnable {

    /**
     * Set by the constructors or by setIndicatorOptions. A method whose cast does not match the
     * stored object throws, and so does a cast of null to a non-null type.
     */
    @JvmField
    var target: Any? = target

    /**
     * The primary constructor already stores container, so the assignment leaves the same value; O
     * and o later cast it back to n_2.
     */
    constructor(container: n_2) : this(container as Any?) {
        this.target = container
    }

    /**
     * Starts with null and replaces it with a drawer at once, so onDraw can run right after
     * construction.
     */
    constructor(indicatorOptions: IndicatorOptions) : this(null as Any?) {
        setIndicatorOptions(indicatorOptions)
    }

    /**
     * Leaves target null: every method that casts it to a non-null type fails until target is
     * assigned.
     */
    constructor() : this(null as Any?) {
    }

    /**
     * Picks the collection from the code: 17 gives a LinkedHashMap, 19 gives a ModelCache built
     * with 500L, and any other value, for example 0, gives a LinkedHashSet.
     */
    constructor(invoke: Int) : this(null as Any?) {
        if (invoke != 17) {
            if (invoke != 19) {
                this.target = LinkedHashSet<Any>()
            } else {
                this.target = ModelCache<Any, Any>(500L)
            }
        } else {
            this.target = LinkedHashMap<Any, Any>()
        }
    }
    /**
     * Ignores its argument and returns this, so chained builder calls keep working on the same
     * object; the other methods that return this behave the same way.
     */
    fun A(name: sb.e): p_2 {
        return this
    }

    override fun B(receiver: u_2?): p_2 {
        return this
    }

    fun C() {}

    /** Tapping the folded description (ExpandTextView) runs [D]. */
    override fun run() {
        D()
    }

    /**
     * Needs a top activity, because the !! throws when there is none, and needs target to be a
     * MutableLiveData<NovelResponse>. A null value or a null description shows an empty text.
     */
    fun D() {
        val activity = ActivityStack.getTopActivity()!!
        val description = (target as MutableLiveData<NovelResponse>).value?.description ?: ""
        TextBottomPop(activity, description).show()
    }

    fun E(visibility: DescriptorVisibility): p_2 {
        return this
    }

    /**
     * Returns null for this descriptor kind; of the visitor-style methods, only K, P, w, O and o
     * compute a result.
     */
    fun F(descriptor: h?, data: Any?): Any? {
        return null
    }

    fun G(descriptor: l0_2?, data: Any?): Any? {
        return null
    }

    override fun H(): p_2 {
        return this
    }

    /**
     * Gets fragments from s_2.d for target and classId.g(), keeps only those of the
     * deserialization c_2 type, and returns the first non-null j.I(classId). Fragment order
     * decides which one wins, and null comes back when none match or the list is empty.
     */
    override fun I(classId: sb.b): fc.f_2? {
        val packageFqName = classId.g()
        val fragmentProvider = target as z_2
        val fragments = s_2.d(fragmentProvider, packageFqName)
        val deserializedFragments =
            fragments.filterIsInstance<kotlin.reflect.jvm.internal.impl.serialization.deserialization.c_2>()
        for (fragment in deserializedFragments) {
            val classData = fragment.j.I(classId)
            if (classData != null) return classData
        }
        return null
    }

    override fun J(kind: Kind?): p_2 {
        return this
    }

    /**
     * Ignores data and goes through O, as P and w also do.
     */
    fun K(descriptor: f0_2, data: Any?): Any? {
        return O(descriptor, data)
    }

    /**
     * Wraps provider with kd.b and registers the result on the module builder in target for
     * kClass, always passing true; s, z, j and l register on the same builder in the same way.
     */
    fun L(kClass: KClass<*>, provider: androidx.savedstate.serialization.a_2?) {
        val argumentsProvider = kd.b(provider)
        (target as kotlinx.serialization.modules.a_2).e(kClass, argumentsProvider, true)
    }

    fun M(descriptor: u_2?, data: Any?): Any? {
        return null
    }

    fun N() {}

    fun O(descriptor: q_2, data: Any?): Any? {
        return kotlin.reflect.jvm.internal.h(target as n_2, descriptor)
    }

    fun P(descriptor: xa.i_2, data: Any?): Any? {
        return O(descriptor, data)
    }

    fun Q() {}

    override fun R(): p_2 {
        return this
    }

    fun S() {
    }

    /**
     * Writes options.j into a parcel from the first proxy and sends it with code 18, then sends a
     * fresh parcel with code 17 through the proxy fetched again. The task source gets its null
     * result only after both w calls return, so an exception from either call leaves it unset.
     */
    fun T(client: Any?, completionSource: Any?) {
        val castClient = (client as CastServiceClient)
        val taskSource = (completionSource as TaskSource)
        val service = (castClient.p() as CastServiceProxy)
        val options = (target as k2.p_2)
        val parcel = service.q()
        com.google.android.gms.internal.cast.y.d(parcel, options.j)
        service.w(parcel, 18)
        val nextService = (castClient.p() as CastServiceProxy)
        nextService.w(nextService.q(), 17)
        taskSource.setResult(null)
    }

    /**
     * The value of indicatorOptions.b picks the drawer: 2 gives VariantDrawer variant 0, 4 gives
     * variant 1, and any other value, for example 3, gives DefaultDrawer.
     */
    fun setIndicatorOptions(indicatorOptions: IndicatorOptions) {
        val drawer = when (indicatorOptions.b) {
            2 -> VariantDrawer(indicatorOptions, 0)
            4 -> VariantDrawer(indicatorOptions, 1)
            else -> DefaultDrawer(indicatorOptions)
        }
        target = (drawer)
    }

    /**
     * The scale is applied when attacher.d() is below attacher.e or when scaleFactor is under 1.
     * For example, 0.8 is always applied, while 1.2 is dropped once d() reaches e; a() runs only
     * after a scale was posted.
     */
    fun scale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = (target as k5.n_2)
        if (attacher.d() < attacher.e || scaleFactor < 1.0f) {
            attacher.m.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.a()
        }
    }


    /**
     * A null key is skipped because ConcurrentHashMap.remove throws on a null key.
     */
    fun removeEntry(key: String?) {
        if (key != null) {
            (target as ConcurrentHashMap<String, Any?>).remove(key)
        }
    }

    /**
     * Works recursively for nested classes: for A.B.C it resolves A, then looks up B by simple
     * name in A's member scope, then C in B's. A missing outer descriptor, or a classifier that is
     * not ua.e, gives null.
     */
    public fun resolveClassDescriptor(
        javaClass: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b
    ): ua.e? {
        val fqName = javaClass.d()
        val jClass = javaClass.a
        val declaringClass = jClass.declaringClass
        if (declaringClass != null) {
            val outerClass = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b(declaringClass)
            val outerDescriptor = resolveClassDescriptor(outerClass)
            val memberScope = outerDescriptor?.i0()
            val classifier = memberScope?.e(sb.e.e(jClass.simpleName), NoLookupLocation.FROM_JAVA_LOADER)
            if (classifier is ua.e) {
                return classifier
            }
        } else {
            // A top-level class is looked up through the package fragment of its parent name,
            // taken from target's c lookup, and then by simple name in that fragment's scope.
            val parentFqName = fqName.e()
            val packageFragment = r9.u_2.I0(
                com.bumptech.glide.e.Q(
                    (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2).c(
                        parentFqName
                    )
                )
            ) as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g?
            if (packageFragment != null) {
                val packageScope = packageFragment.k.d_2
                val className = sb.e.e(jClass.simpleName)
                return packageScope.v(className, javaClass)
            }

        }
        return null
    }

    /**
     * Acts only when seeking starts, and passing false does nothing. controller.e.e() runs once
     * per seek view, before that view's own e().
     */
    fun onSeekingChanged(isSeeking: Boolean) {
        val controller = (target as o2.b)
        if (isSeeking) {
            for (seekView in controller.d as HashSet<i0_2>) {
                controller.e.e()
                seekView.e()
            }
        }
    }

    /**
     * First sets b and calls e() on every seek view. It seeks only when controller.g exists and
     * its i() is true.
     */
    fun onSeekFinished(bar: CastSeekBar) {
        val controller = (target as o2.b)
        val progress = bar.progress
        for (item in controller.d) {
            val seekView = item as i0_2
            seekView.b = true
            seekView.e()
        }
        w2.k.b()
        val mediaClient = controller.g
        if (mediaClient != null && mediaClient.i()) {
            val tracker = controller.e
            // Adds the bar progress to tracker.e(): for example, 1000 plus a progress of 250 sends
            // 1250.
            val position = tracker.e() + progress
            // Both k() and tracker.l(position) must be true for the flag to be set.
            val seekAndPlay = mediaClient.k() && tracker.l(position)
            mediaClient.v(k2.e(position, seekAndPlay))
        }
    }

    /**
     * The result is built from statusCode with 2 and payload is never used. If a result was
     * already set, the IllegalStateException is only logged and the listeners are still called.
     */
    fun a(message: String?, requestId: Long, statusCode: Int, payload: b5.j?, elapsed: Long, total: Long) {
        val mediaClient = (target as m2.s_2)
        try {
            mediaClient.f(m2.q_2(Status(statusCode, null, null, null), 2))
        } catch (e: IllegalStateException) {
            Log.e(m2.g.l.a, m2.g.l.d("Result already set when calling onRequestCompleted", *arrayOfNulls<Any>(0)), e)
        }
        // The list is a CopyOnWriteArrayList, so the loop walks a snapshot and listeners added or
        // removed during the loop do not disturb it.
        val listeners = mediaClient.n.i as CopyOnWriteArrayList<m2.c_2>
        for (listener in listeners) {
            listener.zza(message, requestId, statusCode, elapsed, total)
        }
    }

    /**
     * Copies the whole input stream into file through a pooled buffer and returns true only when
     * every write and the first close succeed. An IOException is logged only at DEBUG level and
     * gives false; the input stream is not closed here.
     */
    fun b(data: Any?, file: File, options: LoadOptions): Boolean {
        val input = (data as InputStream)
        val bufferType = ByteArray::class.java
        val arrayPool = (target as ArrayRecycler)
        // The 65536-byte array comes from the pool and goes back in finally, so it returns to the
        // pool on failure too.
        val buffer = arrayPool.get(65536, bufferType)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read : Int = input.read(buffer)
                if(read == -1){
                    break;
                }else{
                    output.write(buffer,0,read)
                }
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if(Log.isLoggable("StreamEncoder", Log.DEBUG)){
                Log.d("StreamEncoder","Failed to encode data onto the OutputStream",e)
            }
        } finally {
            // Covers the path where an exception skipped the first close. An error from this close
            // is ignored and does not change the result.
            if(output != null){
                try {
                    output.close()
                } catch (e: IOException) {

                }
            }
            arrayPool.put(buffer)
        }
        return success
    }


    /**
     * Returns target itself, cast to lc.b, without building anything new.
     */
    override fun build(): q_2 {
        return  (target as lc.b)
    }

    fun c(parameters: List<Nothing>): p_2 {
        return this
    }

    override fun d(parameters: List<*>): p_2 {
        return this
    }

    fun e(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.b?, data: Any?): Any? {
        return null
    }

    /**
     * A null target throws UninitializedPropertyAccessException, so setIndicatorOptions or the
     * IndicatorOptions constructor must run before drawing.
     */
    fun onDraw(canvas: Canvas) {
        val drawer = (target as BaseDrawer?)
        if (drawer == null) {
            throw UninitializedPropertyAccessException("lateinit property mIDrawer has not been initialized")
        }else{
            drawer.onDraw(canvas)
        }
    }


    override fun g(modality: Modality?): p_2 {
        return this
    }

    /**
     * Big-endian: the left operand is read first and becomes the high byte, so the bytes 0x12 then
     * 0x34 give 0x1234, which is 4660.
     */
    fun getUInt16(): Int {
        return  getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    /**
     * Returns a value from 0 to 255 as a Short. End of stream throws EndOfFileException instead of
     * returning -1.
     */
    fun getUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    fun h(type: jc.s_2): p_2 {
        return this
    }

    fun i(descriptor: xa.y?, data: Any?): Any? {
        return null
    }

    fun j(baseClass: KClass<*>?, actualClass: KClass<*>?, serializer: fd.b?) {
        (target as kotlinx.serialization.modules.a_2).d(baseClass,actualClass,serializer,true)
    }

    fun k(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2?, data: Any?): Any? {
        return null
    }

    fun l(kClass: KClass<*>?, serializer: fd.b) {
        val provider = kd.a_2(serializer)
        (target as kotlinx.serialization.modules.a_2).e(kClass,provider,true)
    }

    /**
     * Must be paired with unlock on the same thread; ReentrantLock.unlock throws
     * IllegalMonitorStateException when the current thread does not hold the lock.
     */
    fun lock() {
        (target as ReentrantLock).lock()
    }

    fun m(data: Any?, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2?): Any? {
        return null
    }

    override fun n(): p_2 {
        return this
    }

    /**
     * Counts how many of descriptor.u and descriptor.v are non-null (0 to 2), and with
     * descriptor.g picks one of six reflection constructors. For example, g true with only u set
     * gives a count of 1 and calls j. The final throw is reached only if no branch returns.
     */
    fun o(descriptor: e0_2, data: Any?): Any? {
        val presentCount = ((if (descriptor.u != null) 1 else 0) + if (descriptor.v != null) 1 else 0)
        val isMutable = descriptor.g
        val container = (target as n_2)
        if (isMutable) {
            if (presentCount == 0) {
                return kotlin.reflect.jvm.internal.i_2(container,descriptor)
            }
            if(presentCount == 1){
                return kotlin.reflect.jvm.internal.j(container,descriptor)
            }
            if (presentCount == 2){
                return kotlin.reflect.jvm.internal.k(container,descriptor)
            }
        }else{
            if (presentCount == 0) {
                return o_2(container,descriptor)
            }
            if(presentCount == 1){
                return kotlin.reflect.jvm.internal.p_2(container,descriptor)
            }
            if(presentCount == 2){
                return kotlin.reflect.jvm.internal.q_2(container,descriptor)
            }

        }

        throw  KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun onCancel() {}

    /**
     * Builds the log message, logs the exception that is present, and posts
     * BindingTask(task.binding, 12) through runOnUiThread.
     */
    override fun onFailure(req: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
        // A client exception with a null message falls through to the service exception text, and
        // "Unknown Error" is used only when both are missing.
        val errorMsg = clientException?.message
            ?: if (serviceException != null) {
                "code=" + serviceException.errorCode + ", msg=" + serviceException.message
            } else {
                "Unknown Error"
            }
        Log.e("AliUploadManager", "Upload Failed: $errorMsg", if (clientException == null) serviceException else clientException)
        val task = (target as UploadTask)
        task.activity.runOnUiThread(BindingTask(task.binding, 12))
    }

    /**
     * Hands the picked list to openPictureGallery's callback (target). A null list (nothing
     * picked) calls nothing.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if(result != null){
            (target as (ArrayList<LocalMedia>) -> Unit).invoke(result)
        }
    }

    /**
     * The file to read for the first picked image: the crop output when the image was cropped,
     * otherwise its available path; null when nothing was picked.
     */
    fun firstPickedPath(result: ArrayList<LocalMedia>): String? {
        val media : LocalMedia? = r9.u_2.I0(result)
        if(media != null){
            // An empty or null cutPath falls back to availablePath even when isCut is true.
            val isCut = media.isCut
            val cutPath = media.cutPath
            val path : String?
            if(isCut && cutPath != null && cutPath.isNotEmpty()){
                path = media.cutPath
            }else{
                path = media.availablePath
            }
            return path
        }
        return null
    }


    /**
     * Reads every field it needs from the UploadTask in target and hands them to an
     * UploadCompleteAction that runs on the UI thread.
     */
    override fun onSuccess(req: PutObjectRequest, result: PutObjectResult) {
        val requestId = result.requestId
        Log.i("AliUploadManager",
            "Upload Success: requestId=$requestId")
        val task = (target as UploadTask)
        AppLog.log("上传完成-----" + ResultFormatter.format(result))
        // counter.c() runs on the callback's thread, before the action is posted.
        val index = task.counter.c()
        val binding = task.binding
        val viewModel = task.viewModel
        val mediaType = task.mediaType
        val bean = task.bean
        val media = task.media
        val activity = task.activity
        val completion = task.completion
        // bean!! throws here, before anything is posted, when the task has no bean.
        activity.runOnUiThread( UploadCompleteAction(viewModel,
                mediaType,
                bean!!,
                media,
                activity,
                completion,
                index,
                binding))
    }

    fun p(additionalAnnotations: va.f_2): p_2 {
        return this
    }

    override fun r(owner: ua.e): p_2 {
        return this
    }

    /**
     * Keeps reading until byteCount bytes are read or the stream ends. For example, asking for 10
     * bytes when only 6 remain returns 6; the method throws only when nothing was read and the
     * stream had already ended. A byteCount of 0 returns 0 without reading, and buffer must hold
     * at least byteCount bytes.
     */
    fun read(buffer: ByteArray, byteCount: Int): Int {
        var totalRead = 0
        var lastRead = 0
        while (totalRead < byteCount) {
            lastRead = (target as InputStream).read(buffer, totalRead, byteCount - totalRead)
            if (lastRead == -1) {
                break
            }
            totalRead += lastRead
        }
        if (totalRead == 0 && lastRead == -1) {
            throw  EndOfFileException()
        }
        return  totalRead
    }

    fun s(kClass: KClass<*>?, provider: UnaryCallback?) {
        (target as kotlinx.serialization.modules.a_2).c(kClass,provider,true)
    }


    /**
     * A negative count returns 0 without touching the stream. The return value is the number of
     * bytes actually passed over.
     */
    fun skip(byteCount: Long): Long {
        var skip: Long
        if (byteCount < 0) {
            return 0L
        }
        var remainingBytes = byteCount
        while (remainingBytes > 0L) {
            val input = target as InputStream
            val skipped = input.skip(remainingBytes)
            if (skipped > 0) {
                remainingBytes -= skipped
                continue
            }
            // When skip moves nothing, a single-byte read tells the end of the stream apart from a
            // stalled skip. For example, asking to skip 100 with 40 bytes left skips 40, then the
            // read returns -1, and the method returns 40.
            if (input.read() == -1) {
                break
            }
            remainingBytes -= 1
        }
        skip = byteCount - remainingBytes
        return skip
    }

    override fun t(): p_2 {
        return this
    }

    override fun u(): p_2 {
        return this
    }

    fun unlock() {
        (target as ReentrantLock).unlock()
    }


    /**
     * Works like a, but uses the fixed code 2103 with 1 for the result and passes 2103 to each
     * listener.
     */
    fun v(message: String?, requestId: Long, elapsed: Long, total: Long) {
        val mediaClient = (target as m2.s_2)
        try {
            mediaClient.f(m2.q_2(Status(2103,null,null, null), 1))
        } catch (e: IllegalStateException) {
            Log.e(
                m2.g.l.a, m2.g.l.d(
                    "Result already set when calling onRequestReplaced",
                    *arrayOfNulls<Any>(0)
                ), e
            )
        }
        val listeners = mediaClient.n.i as CopyOnWriteArrayList<m2.c_2>
        for (listener in listeners) {
            listener.zza(message, requestId, 2103, elapsed, total)
        }
    }

    fun w(descriptor: g0_2, data: Any?): Any? {
        return  O(descriptor, data)
    }

    override fun x(): p_2 {
        return this
    }

    fun y(descriptor: w_2?, data: Any?): Any? {
        return null
    }

    fun z(kClass: KClass<*>?, provider: UnaryCallback?) {
        (target as kotlinx.serialization.modules.a_2).b(kClass,provider,true)
    }
}

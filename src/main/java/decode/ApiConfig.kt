/*
 * Packs many unrelated roles into one class: the integer kind, fixed by each constructor except
 * the four-argument one, decides what the untyped slots primary, secondary and tertiary hold and
 * how the methods that switch on kind cast them back. Constructors only fill the slots. The
 * interface callbacks and helper methods then read the slots with the layout their kind expects,
 * so calling a method on an instance of another kind fails at a cast. decodeBitmap, getImageType
 * and hasAlpha share three image-source layouts: kind 12, kind 13, and any other kind read as the
 * kind 14 layout. get, onSessionResult and toString branch on kind the same way. The slots are
 * public and mutable, so whatever writes them after construction must keep the layout of that
 * kind.
 */
package decode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import anim.ShapeAnimation
import auth.TokenParser
import bitmaps.BitmapDecoding
import bitmaps.PooledBitmap
import functions.BinaryCallback
import functions.UnaryCallback
import castapi.CastServiceClient
import castapi.CastServiceProxy
import castapi.Randoms
import checks.Check
import clock.WallClock
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.cast.c0_2
import com.google.android.gms.internal.cast.y
import com.google.firebase.encoders.EncodingException
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView
import com.shuyu.gsyvideoplayer.utils.FileUtils
import com.yq0101.android.ireader.model.bean.BookRecordBean
import app.ext.AppLogger
import app.ext.MMKVInstanceHolder
import components.ClassFinder
import deps.ConfigSupplier
import deps.TaskBody
import descriptors.ClassifierInfo
import app.encoding.field.ObjectEncoder
import encoding.BitmapToBytesTranscoder
import engine.LoadedResource
import app.log.event.EventBatch
import fallback.FallbackEncoder
import valueholders.CoverCallback as ValueNode
import inject.FixedValue
import inject.ValueFactory
import loading.HeaderParser
import loading.LoadOptions
import mask.MaskSpec
import messaging.CastMessageSender
import persistence.EventRepository
import pool.ArrayRecycler
import pool.BitmapRecycler
import proto.ProtoWriter
import provider.ValueSupplier
import ranges.IndexRange
import remote.ListenerRegistration
import remote.RemoteTask
import runtime.TransportHub
import scheduling.EventUploader
import scheduling.JobInfoRunner
import scheduling.SchedulingConfig
import scheduling.UploaderSupplier
import scheduling.WorkSetup
import session.CastConnection
import session.MessageReceiver
import shot.ShotListener
import shot.ShotResultListener
import startup.WorkSetupSupplier
import supply.ValueProvider
import tasks.TaskSource
import text.StringUtils
import timing.TimeSource
import transcode.GifToBytesTranscoder
import transcode.Transcoder
import util.BufferInputStream
import util.Buffers
import util.Require
import util.SourceStream
import values.IntValue
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.load.kotlin.c_2

// 按 kind 区分用途的多功能实现类，三个字段的含义随 kind 而变
class ApiConfig(@JvmField val kind: Int) : ValueFactory, RemoteTask, ShotListener, ValueProvider,
    Transcoder, TokenResultListener {
    /**
     * First untyped slot; its type depends on kind, e.g. a CastConnection for kind 6, the
     * ByteBuffer for kind 12, the array pool for kind 14.
     */
    @JvmField var primary: Any? = null
    /**
     * Second untyped slot; for kind 10 it holds the AtomicLong counter and for kind 19 the head
     * node of the value list.
     */
    @JvmField var secondary: Any? = null
    /**
     * Third untyped slot; for kind 19 it holds the current tail node, and for the preference
     * delegates the explicit key, with null meaning the property name is used.
     */
    @JvmField var tertiary: Any? = null

    /**
     * Kind 20 layout: the task body goes to tertiary, the registration to primary and the feature
     * array to secondary.
     */
    constructor(body: TaskBody?, registration: ListenerRegistration?, features: Array<Feature>?, flags: Int) : this(20) {
        this.tertiary = body
        this.primary = registration
        this.secondary = features
    }

    /**
     * Only constructor that takes kind as an argument, so kinds such as 0, 6 and 12, which no
     * other constructor sets, can only be built here. The slots are stored in argument order.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) : this(kind) {
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * Kind 8 starts with three empty maps, which addMapping fills as forward map, reverse map and
     * key-to-code map.
     */
    constructor() : this(8) {
        this.primary = HashMap<Any?, Any?>()
        this.secondary = HashMap<Any?, Any?>()
        this.tertiary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 5 rejects a null device through Check before either slot is written.
     */
    constructor(device: CastDevice?, listener: c0_2?) : this(5) {
        Check.checkNotNull(device, "CastDevice parameter cannot be null")
        this.primary = device
        this.secondary = listener
    }

    /**
     * Kind 10 seeds its counter from the low 16 bits of a random long times 10000, so the start is
     * a multiple of 10000 between 0 and 655350000. For example, low bits of 3 give 30000.
     */
    constructor(sender: CastMessageSender?) : this(10) {
        this.tertiary = sender
        this.secondary = AtomicLong((Randoms.random.nextLong() and 0xffffL) * 10000L)
    }

    /**
     * Kind 16 builds two index-aligned lists from the masks, with entry i of each taken from
     * masks[i]. Both are presized to masks.size, and an element that is not a MaskSpec stops the
     * loop with a failed cast.
     */
    constructor(masks: List<*>) : this(16) {
        this.tertiary = masks
        this.primary = ArrayList<Any?>(masks.size)
        this.secondary = ArrayList<Any?>(masks.size)
        var i = 0
        while (i < masks.size) {
            val shapes = this.primary as ArrayList<Any?>
            val path = (masks[i] as MaskSpec).path
            // The mask path's keyframes become a shape animation in primary. The opacity value on
            // the next lines becomes an animation in secondary.
            shapes.add(ShapeAnimation(path.keyframes as List<*>))
            val opacity: IntValue = (masks[i] as MaskSpec).opacity
            (this.secondary as ArrayList<Any?>).add(opacity.createAnimation())
            i++
        }
    }

    /**
     * Kind 28 gets a fresh ConcurrentHashMap in tertiary, so entries can be added from several
     * threads.
     */
    constructor(resolver: c_2?, finder: ClassFinder?) : this(28) {
        this.primary = resolver
        this.secondary = finder
        this.tertiary = ConcurrentHashMap<Any, Any>()
    }

    constructor(argumentRange: IndexRange, unboxParameters: Array<Method>?, box: Method?) : this(15) {
        this.primary = argumentRange
        this.secondary = unboxParameters
        this.tertiary = box
    }

    constructor(classifierDescriptor: ClassifierInfo, arguments: List<*>, outer: ApiConfig?) : this(21) {
        this.primary = classifierDescriptor
        this.secondary = arguments
        this.tertiary = outer
    }

    /**
     * Kind 19 uses one placeholder node as both head (secondary) and tail (tertiary). toString
     * skips this node and prints only the nodes linked after it.
     */
    constructor(className: String?) : this(19) {
        val head = ValueNode(0, false)
        this.secondary = head
        this.tertiary = head
        this.primary = className
    }

    /**
     * Kind 9 layout used by onBitmapDecoded: listener in primary, target file in secondary, view
     * in tertiary.
     */
    constructor(view: GSYVideoGLView?, listener: ShotResultListener?, file: File?) : this(9) {
        this.tertiary = view
        this.primary = listener
        this.secondary = file
    }

    /**
     * Kind 27 keeps the first three collections in primary, secondary and tertiary.
     */
    constructor(
        allDependencies: List<*>?,
        modulesWhoseInternalsAreVisible: Set<*>,
        directExpectedByDependencies: List<*>,
        allExpectedByDependencies: Set<*>
    ) : this(27) {
        this.primary = allDependencies
        this.secondary = modulesWhoseInternalsAreVisible
        this.tertiary = directExpectedByDependencies
    }

    /**
     * Kind 13 checks the pool and parsers for null before storing them. Primary is built from the
     * stream and the pool, secondary holds the pool and tertiary the parsers.
     */
    constructor(stream: SourceStream?, parsers: ArrayList<*>?, arrayPool: ArrayRecycler?) : this(13) {
        Require.notNull(arrayPool, "Argument must not be null")
        this.secondary = arrayPool
        Require.notNull(parsers, "Argument must not be null")
        this.tertiary = parsers
        this.primary = com.bumptech.glide.load.data.h(stream, arrayPool)
    }

    /**
     * Kind 14 fills the slots in a different order from kind 13: pool in primary, parsers in
     * secondary, and the object built from the descriptor in tertiary. The branches that read
     * these slots cast them to match.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, arrayPool: ArrayRecycler?) : this(14) {
        Require.notNull(arrayPool, "Argument must not be null")
        this.primary = arrayPool
        Require.notNull(parsers, "Argument must not be null")
        this.secondary = parsers
        this.tertiary = com.bumptech.glide.load.data.h(descriptor)
    }

    /**
     * Kind 4 layout: owner in primary, callback in secondary, job in tertiary.
     */
    constructor(
        job: com.bumptech.glide.load.engine.b?,
        callback: com.bumptech.glide.request.a_2?,
        owner: com.bumptech.glide.load.engine.d?
    ) : this(4) {
        this.tertiary = job
        this.secondary = callback
        this.primary = owner
    }

    private fun noOp() {}

    private fun emptyHook() {}

    /**
     * Kind 6 sends a string and launch options to the service and parks the task on the connection
     * until a later reply. Every other kind treats the call as a one-shot request and completes
     * the task with a null result at once.
     */
    override fun onSessionResult(occurred: Any?, result: Any?) {
        val client = occurred as CastServiceClient?
        val task = result as TaskSource?
        when (this.kind) {
            6 -> {
                // Kind 6 expects the connection in primary, the string in secondary and
                // LaunchOptions in tertiary. ensureConnected runs before any parcel is written.
                val connection = this.primary as CastConnection
                connection.ensureConnected()
                val service = client!!.p() as CastServiceProxy
                val parcel = service.q()
                parcel.writeString(this.secondary as String?)
                y.c(parcel, this.tertiary as LaunchOptions?)
                service.w(parcel, 13)
                // Under the connection lock only one task may be pending. An older pending task is
                // failed with code 2477 before the new task replaces it, so it is never left
                // without a result.
                synchronized(connection.lock) {
                    if (connection.pendingTask != null) {
                        connection.failPending(2477)
                    }
                    connection.pendingTask = task
                }
                return
            }
            else -> {
                // Fails fast when the connection state is 1. Otherwise the string in tertiary is
                // written only if a receiver is stored in secondary.
                Check.checkState((this.primary as CastConnection).state != 1, "Not active connection")
                if (this.secondary as MessageReceiver? != null) {
                    val service = client!!.p() as CastServiceProxy
                    val parcel = service.q()
                    parcel.writeString(this.tertiary as String?)
                    service.w(parcel, 12)
                }
                // The task is completed with null whether or not a message was sent.
                task!!.setResult(null)
                return
            }
        }
    }

    /**
     * A null bitmap reports false with the target file and writes nothing. A non-null bitmap is
     * saved to the file first, so the listener sees true only after saveBitmap returns.
     */
    override fun onBitmapDecoded(bitmap: Bitmap?) {
        val result = this.primary as ShotResultListener
        val file = this.secondary as File
        if (bitmap == null) {
            result.result(false, file)
        } else {
            FileUtils.saveBitmap(bitmap, file)
            result.result(true, file)
        }
    }

    /**
     * Chooses the transcoder by drawable class, using the bitmap transcoder in secondary or the
     * GIF transcoder in tertiary. Any other drawable, or a null one, yields null.
     */
    override fun transcode(source: LoadedResource, options: LoadOptions): LoadedResource? {
        val drawable = source.get() as Drawable?
        return when {
            drawable is BitmapDrawable -> {
                // 取出 Bitmap 包装后交给位图转码器
                val bitmapResource = PooledBitmap.obtain(drawable.bitmap, this.primary as BitmapRecycler?)
                (this.secondary as BitmapToBytesTranscoder).transcode(bitmapResource, options)
            }
            drawable is GifDrawable -> {
                // GIF 交给 GIF 转码器处理
                (this.tertiary as GifToBytesTranscoder).transcode(source, options)
            }
            else -> null
        }
    }

    /**
     * Decodes from whichever source the kind stores. The buffer or stream is rewound first,
     * because header probing by getImageType or hasAlpha may already have read from it.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (this.kind) {
            // Kind 12 rewinds the ByteBuffer in primary and decodes through a stream over it.
            12 -> {
                val byteBuffer = Buffers.rewind(this.primary as ByteBuffer)
                val stream = BufferInputStream(byteBuffer)
                return BitmapDecoding.decode(stream, options, this)
            }
            // Kind 13 resets the buffered stream back to its mark before decoding.
            13 -> {
                val bufferedStream = (this.primary as com.bumptech.glide.load.data.h).b as com.bumptech.glide.load.resource.bitmap.a_2
                bufferedStream.reset()
                return BitmapDecoding.decode(bufferedStream, options, this)
            }
            else -> {
                // Android 14 (API 34) 上请求硬件位图时，先按 ARGB_8888 解码，再复制结果
                val fd = (this.tertiary as com.bumptech.glide.load.data.h).e().fileDescriptor
                var bitmap: Bitmap? = null
                // The workaround applies only when all three checks hold. Otherwise the file
                // descriptor is decoded directly with the caller's options.
                if (Build.VERSION.SDK_INT == 34 && BitmapDecoding.isHardwareConfig(options) && BitmapDecoding.needsSoftwareCopy(this)) {
                    Require.isTrue("", options.inPreferredConfig == Bitmap.Config.HARDWARE)
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    // If decoding throws, the preferred config is put back to HARDWARE before the
                    // exception propagates, so the caller's options object is left as it was
                    // passed in.
                    val decoded = try {
                        BitmapFactory.decodeFileDescriptor(fd, null, options)
                    } catch (e: Throwable) {
                        options.inPreferredConfig = Bitmap.Config.HARDWARE
                        throw e
                    }
                    // A null decode skips the copy and returns null, still with HARDWARE restored.
                    if (decoded != null) {
                        try {
                            bitmap = BitmapDecoding.copyBitmap(decoded)
                        } catch (e: Throwable) {
                            // When the copy throws, the intermediate bitmap is recycled and the
                            // config restored before the exception is rethrown.
                            decoded.recycle()
                            options.inPreferredConfig = Bitmap.Config.HARDWARE
                            throw e
                        }
                        // After a successful copy only the copy is returned, so the intermediate
                        // ARGB_8888 bitmap is recycled here.
                        decoded.recycle()
                    }
                    options.inPreferredConfig = Bitmap.Config.HARDWARE
                    return bitmap
                }
                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options)
                return bitmap
            }
        }
    }

    @Throws(IOException::class)
    fun encodeTo(batch: EventBatch?, outBuf: ByteArrayOutputStream) {
        val mapEncoder = ProtoWriter.defaultMapEncoder

        // The writer gets the encoder map in primary, the second map in secondary and the fallback
        // encoder in tertiary, so this needs an instance built with that layout.
        val context = ProtoWriter(
            outBuf,
            this.primary as HashMap<*, *>,
            this.secondary as HashMap<*, *>,
            this.tertiary as FallbackEncoder
        )

        // The encoder is looked up by the exact EventBatch class key. A missing entry throws
        // EncodingException before anything is written to outBuf.
        val encoder = (this.primary as HashMap<*, *>)[EventBatch::class.java] as ObjectEncoder?

        if (encoder != null) {
            encoder.encode(batch, context)
        } else {
            throw EncodingException("No encoder for ${EventBatch::class.java}")
        }
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType? {
        // Asks the header parsers for the image type, rewinding or reopening the source so each
        // attempt starts at the first byte.
        when (this.kind) {
            12 -> {
                val byteBuffer = Buffers.rewind(this.primary as ByteBuffer)
                return com.bumptech.glide.g.C(
                    this.secondary as ArrayList<*>,
                    byteBuffer
                )
            }
            13 -> {
                val bufferedStream = (this.primary as com.bumptech.glide.load.data.h).b as com.bumptech.glide.load.resource.bitmap.a_2
                bufferedStream.reset()
                return com.bumptech.glide.g.B(
                    this.tertiary as ArrayList<*>,
                    bufferedStream,
                    this.secondary as ArrayRecycler
                )
            }
            else -> {
                // For the descriptor layout, each parser gets a new stream over the descriptor.
                // The finally block runs after each parser, even when it throws.
                val rewinder = this.tertiary as com.bumptech.glide.load.data.h
                val arrayPool = this.primary as ArrayRecycler
                val parsers = this.secondary as ArrayList<*>
                val size = parsers.size
                var i = 0
                while (i < size) {
                    val parser = parsers[i] as HeaderParser
                    var stream: com.bumptech.glide.load.resource.bitmap.a_2? = null
                    var imageType: ImageType? = null
                    try {
                        stream = com.bumptech.glide.load.resource.bitmap.a_2(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                        imageType = parser.typeOf(stream)
                    } finally {
                        stream?.f()
                        rewinder.e()
                    }
                    // The first result other than UNKNOWN is returned, including a null result. If
                    // every parser returns UNKNOWN, or the list is empty, the result is UNKNOWN.
                    if (imageType != ImageType.UNKNOWN) {
                        return imageType
                    }
                    i++
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * Property-delegate read. The key is tertiary, or the property name when tertiary is null.
     * With a default in secondary, the stored value is read with that default as fallback.
     */
    fun getPreference(thisRef: Any?, property: KProperty<*>): Any? {
        var key = this.tertiary as String?
        if (key == null) key = property.name
        val defaultValue = this.secondary as BookRecordBean?
        if (defaultValue != null) {
            val value: Any = defaultValue
            return when (value) {
                is ByteArray -> MMKVInstanceHolder.getMmkv().getBytes(
                    key,
                    value
                )
                is Set<*> -> MMKVInstanceHolder.getMmkv().getStringSet(
                    key, value as Set<String>
                )
                else -> MMKVInstanceHolder.getMmkv().getParcelable(
                    key,
                    BookRecordBean::class.java,
                    defaultValue
                )
            }
        }
        // Without a default, a missing key returns null instead of a zero value. So an Int
        // property that was never set reads null, while a stored 7 reads 7.
        if (!MMKVInstanceHolder.getMmkv().contains(key)) return null
        // Primary holds the declared property class. Primitive classes map to the matching typed
        // getters, Set subtypes to a string set and Parcelable subtypes to getParcelable. Any
        // other class throws IllegalArgumentException.
        val type = this.primary as Class<*>
        return when (type) {
            Boolean::class.javaPrimitiveType -> MMKVInstanceHolder.getMmkv().getBoolean(key, false)
            Int::class.javaPrimitiveType -> MMKVInstanceHolder.getMmkv().getInt(0, key)
            Long::class.javaPrimitiveType -> MMKVInstanceHolder.getMmkv().getLong(0L, key)
            Float::class.javaPrimitiveType -> MMKVInstanceHolder.getMmkv().getFloat(key, 0.0f)
            Double::class.javaPrimitiveType -> MMKVInstanceHolder.getMmkv().getDouble(key, 0.0)
            String::class.java -> MMKVInstanceHolder.getMmkv().getString(key, null)
            ByteArray::class.java -> MMKVInstanceHolder.getMmkv().getBytes(key, null)
            else -> {
                when {
                    Set::class.java.isAssignableFrom(type) -> MMKVInstanceHolder.getMmkv().getStringSet(key, null)
                    Parcelable::class.java.isAssignableFrom(type) -> MMKVInstanceHolder.getMmkv().getParcelable(
                        key,
                        type,
                        null
                    )
                    else -> {
                        throw IllegalArgumentException("Unsupported type: ${type}")
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any header parser reports alpha, rewinding the source between
     * parsers. It returns false when none does or no parsers are stored.
     */
    @Throws(IOException::class)
    fun hasAlpha(): Boolean {
        when (this.kind) {
            12 -> {
                val byteBuffer = Buffers.rewind(this.primary as ByteBuffer)
                val arrayPool = this.tertiary as ArrayRecycler
                var isAnimatedWebp: Boolean = false
                // A null buffer from rewind skips all parsers and yields false.
                if (byteBuffer != null) {
                    val parsers = this.secondary as ArrayList<*>
                    val size = parsers.size
                    var i = 0
                    while (i < size) {
                        val parser = parsers[i] as HeaderParser
                        var found = false
                        try {
                            found = parser.hasAlphaBuffer(byteBuffer, arrayPool)
                        } finally {
                            // The position goes back to 0 after every parser, even one that
                            // throws, so the next parser reads from the start.
                            byteBuffer.position(0)
                        }
                        if (found) {
                            return true
                        }
                        i++
                    }
                }
                return isAnimatedWebp
            }
            13 -> {
                val bufferedStream = (this.primary as com.bumptech.glide.load.data.h).b as com.bumptech.glide.load.resource.bitmap.a_2
                bufferedStream.reset()
                val arrayPool = this.secondary as ArrayRecycler
                // The mark is set after the reset with a read limit of 5242880 bytes. Each
                // parser's reads must stay under it, or the reset after that parser cannot go back
                // to the mark.
                bufferedStream.mark(5242880)
                var isAnimatedWebp: Boolean = false
                for (item in this.tertiary as ArrayList<*>) {
                    val parser = item as HeaderParser
                    try {
                        if (parser.hasAlphaStream(bufferedStream, arrayPool)) {
                            return true
                        }
                    } finally {
                        bufferedStream.reset()
                    }
                }
                return isAnimatedWebp
            }
            else -> {
                val rewinder = this.tertiary as com.bumptech.glide.load.data.h
                val arrayPool = this.primary as ArrayRecycler
                val parsers = this.secondary as ArrayList<*>
                val size = parsers.size
                var i = 0
                // The descriptor layout opens a new stream per parser, as in getImageType.
                while (i < size) {
                    val parser = parsers[i] as HeaderParser
                    var stream: com.bumptech.glide.load.resource.bitmap.a_2? = null
                    var hasAlpha = false
                    try {
                        stream = com.bumptech.glide.load.resource.bitmap.a_2(FileInputStream(rewinder.e().fileDescriptor), arrayPool)
                        hasAlpha = parser.hasAlphaStream(stream, arrayPool)
                    } finally {
                        stream?.f()
                        rewinder.e()
                    }
                    if (hasAlpha) {
                        return hasAlpha
                    }
                    i++
                }
                return false
            }
        }
    }

    /**
     * Builds a new object on every call. Kind 0 makes a JobInfoRunner from the fixed context and
     * two suppliers, and any other kind makes a TransportHub.
     */
    override fun get(): Any? {
        return when (this.kind) {
            0 -> {
                val context = (this.primary as FixedValue).value as Context
                val dispatcher = (this.secondary as ValueSupplier).get() as EventRepository
                val scopeFactory = (this.tertiary as ConfigSupplier).get() as SchedulingConfig
                JobInfoRunner(context, dispatcher, scopeFactory)
            }

            else -> {
                // A new WallClock and TimeSource(5) are made for each hub. Only the scheduler,
                // uploader and work setup come from the stored suppliers.
                val eventLoggerFactory = WallClock()
                val date = TimeSource(5)
                val rpcEndpoint = (this.primary as SchedulerSupplier).get() as WorkScheduler
                val clientInfoProvider = (this.secondary as UploaderSupplier).get() as EventUploader
                val retryPolicy = (this.tertiary as WorkSetupSupplier).get() as WorkSetup
                TransportHub(eventLoggerFactory, date, rpcEndpoint, clientInfoProvider, retryPolicy)
            }
        }
    }

    /**
     * Property-delegate write using the same key rule as getPreference. Each value is stored
     * through the typed setter that matches its runtime class.
     */
    fun setPreference(thisRef: Any?, property: KProperty<*>, value: Any?) {
        var key = this.tertiary as String?
        if (key == null) key = property.name
        // Null removes the key, so a later getPreference without a default returns null for it.
        if (value == null) {
            MMKVInstanceHolder.getMmkv().remove(key)
            return
        }
        when (value) {
            is Boolean -> MMKVInstanceHolder.getMmkv().putBoolean(key, value)
            is Int -> MMKVInstanceHolder.getMmkv().putInt(value, key)
            is Long -> MMKVInstanceHolder.getMmkv().putLong(value, key)
            is Float -> MMKVInstanceHolder.getMmkv().putFloat(key, value)
            is Double -> MMKVInstanceHolder.getMmkv().putDouble(key, value)
            is String -> MMKVInstanceHolder.getMmkv().putString(key, value)
            is ByteArray -> MMKVInstanceHolder.getMmkv().putBytes(key, value)
            is Set<*> -> MMKVInstanceHolder.getMmkv().putStringSet(key, value as Set<String>)
            is Parcelable -> MMKVInstanceHolder.getMmkv().putParcelable(key, value)
            else -> throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
        }
    }

    /**
     * Fills the three kind 8 maps. A repeated key or value overwrites the earlier entry. For
     * example, adding a→x and then b→x leaves the reverse map with x→b, while the forward map
     * keeps both a and b.
     */
    fun addMapping(code: Int, key: String, value: String) {
        (this.primary as HashMap<String, String>).put(key, value)
        (this.secondary as HashMap<String, String>).put(value, key)
        (this.tertiary as HashMap<String, Int>).put(key, code)
    }

    /**
     * Logs the failure and reports it through the callback in tertiary. The code falls back to
     * "-1" when parsing gives no model or the model has no code.
     */
    override fun onTokenFailed(rawData: String?) {
        val retModel = TokenParser.parse(rawData)
        val errCode = retModel?.code ?: "-1"
        val errMsg = "getAccessCode 失败: code=$errCode, raw=$rawData"

        AppLogger.log(errMsg, "AliAuthManager", 2)
        (this.tertiary as BinaryCallback).invoke(errCode, errMsg)
    }

    /**
     * Only two codes are handled: "600024" asks the helper in primary for a verify token, and
     * "600000" delivers the token. Every other code, including a missing one, does nothing.
     */
    override fun onTokenSuccess(rawData: String?) {
        val retModel = TokenParser.parse(rawData)
        val code = retModel?.code.orEmpty()

        when (code) {
            "600024" -> {
                (this.primary as PhoneNumberAuthHelper).getVerifyToken(5000)
            }
            "600000" -> {
                val token = retModel?.token
                // A missing or blank token is reported as failure "-2" through tertiary, so the
                // success callback in secondary only ever receives a non-blank token.
                if (token == null || StringUtils.isBlank(token)) {
                    // 无有效 token，视为失败
                    (this.tertiary as BinaryCallback).invoke(
                        "-2", "AccessCode 解析失败",
                    )
                } else {
                    (this.secondary as UnaryCallback).invoke(token)
                }
            }
        }
    }

    /**
     * Kind 19 prints the class name followed by the listed values in braces, separated by commas.
     * Other kinds use the default Object toString.
     */
    override fun toString(): String {
        return when (this.kind) {
            19 -> {
                val sb = StringBuilder(32)
                sb.append(this.primary as String?)
                sb.append('{')
                // 第一个节点是占位头节点，从它的下一个开始输出
                var node = (this.secondary as ValueNode).next as ValueNode?
                var sep = ""
                while (node != null) {
                    val data = node.value
                    sb.append(sep)
                    // Arrays are wrapped in an outer array for deepToString, and the wrapper's
                    // outer brackets are cut off. For example, an IntArray of 1 and 2 gives "[[1,
                    // 2]]", which trims to "[1, 2]".
                    if (data != null && data.javaClass.isArray) {
                        val s = Arrays.deepToString(arrayOf(data))
                        sb.append(s, 1, s.length - 1)
                    } else {
                        sb.append(data)
                    }
                    node = node.next as ValueNode?
                    sep = ", "
                }
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }
    }
}

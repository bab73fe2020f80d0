/*
 * Groups several unrelated interface implementations behind one class, where the constructor's
 * mode only changes how a media descriptor is fed to MediaExtractor and MediaMetadataRetriever.
 * Most instance methods are single-step adapters: a GIF's bytes go straight to a file, SSL sockets
 * are matched and wrapped by class name, and the disk store, clock and lifecycle members answer
 * with fixed or immediate results. requestPermissions is the one stateful path: it sorts the given
 * permissions into request groups, locks the activity's orientation, then passes the first group
 * and an iterator over the rest to EventInternalBuilder.requestGroup. The companion object keeps a
 * process-wide instance set once by initialize, plus static helpers for nullability, fragment
 * arguments, hex bytes and package signature checks.
 */
package app.util.platform

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import anim.AnimationHelper
import bytes.BufferUtils
import checker.CheckerStates
import checks.Checks
import clock.TimeClock
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.internal.common.zzah
import com.hjq.permissions.permission.PermissionChannel
import com.hjq.permissions.permission.base.IPermission
import com.yq0101.android.ui.fragment.creative.GalleryChildFragment
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import descriptors.TypeParameterSymbol
import disk.DiskStore
import dispatch.EventInternalBuilder
import dispatch.GroupContinuation
import executor.SafeExecutor
import format.StringFunction
import app.task.MergeSelectionHelper
import helper.PermissionCallback
import hex.HexDigits
import app.image.decode.TaggedHolder
import lifecycle.LifecycleNode
import lifecycle.LifecycleSource
import lifecycle.StartListener
import load.CacheKey
import load.DataEncoder
import load.EncodeOptions
import app.upload.ConfigHolder
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8 as okioEncodeUtf8
import okio.ByteString.Companion.toByteString
import permission.PermissionHandler
import provider.InstanceProvider
import lazyresolve.ResolverContext
import resource.ResourceHolder
import screen.ScreenOrientations
import socket.GlobalHooks
import socket.ReflectiveSocketAdapter
import socket.SocketAdapter
import socket.SocketAdapterFactory
import symbols.TypeParameterSymbolImpl
import types.NotNullType
import types.NullabilityUtils
import types.RangeType
import types.ResolvedType
import types.SupertypesPolicy
import types.TypeChecks
import video.MediaInitializer
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.net.ssl.SSLSocket

/**
 * mode is fixed at construction; among the shown members only initializeExtractor and
 * initializeRetriever read it, and the secondary constructors pin it to 1 or 18.
 */
class FragmentFactory(val mode: Int) : InstanceProvider, SocketAdapterFactory, DiskStore, MediaInitializer,
    StringFunction, DataEncoder, LifecycleSource, LifecycleNode, TimeClock {
    /**
     * Matching is a case-sensitive prefix test on the runtime class name, so a socket class
     * outside that package prefix never matches, whatever it extends.
     */
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket::class.java.name.startsWith(
            "com.google.android.gms.org.conscrypt.", false
        )
    }

    /**
     * Writes the GIF's raw buffer to file unchanged and reports success as a Boolean; options are
     * not read.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        // A data object that is not a ResourceHolder holding a GifDrawable fails here with
        // ClassCastException rather than returning false; only an IOException from the write
        // becomes false.
        val drawable = (data as ResourceHolder).get() as GifDrawable

        val result = try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it out
            // leaves the drawable's buffer position untouched and nothing can be altered through
            // it.
            BufferUtils.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The warning is logged only when the GifEncoder tag allows WARN, yet false is
            // returned either way.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
        return result
    }


    /**
     * Returns null for every key, and put stores nothing, so this store never yields a cached
     * file.
     */
    override fun fileFor(key: CacheKey): File? {
        return null
    }

    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep, and is not moved by
     * wall-clock changes, so the difference of two readings is usable as a duration.
     */
    override fun elapsedTime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Climbs from the socket's own class through its superclasses until one is simply named
     * OpenSSLSocketImpl, and builds the adapter around that ancestor rather than the concrete
     * class.
     */
    @Throws(NoSuchMethodException::class)
    override fun createAdapter(socket: SSLSocket): SocketAdapter {
        var current: Class<*> = socket.javaClass
        val socketClass = current
        while (current.simpleName != "OpenSSLSocketImpl") {
            // superclass is null once Object is passed, so a socket with no such ancestor ends in
            // AssertionError naming the class the climb started from.
            current = current.superclass
                ?: throw AssertionError(
                    androidx.compose.runtime.appendClassName(socketClass, "No OpenSSLSocketImpl superclass of socket of type ")
                )
        }

        return ReflectiveSocketAdapter(current)
    }

    /**
     * addListener keeps no reference, so there is nothing to remove.
     */
    override fun removeListener(listener: StartListener) {
        return
    }

    /**
     * Discards the data; a later fileFor for this key still returns null.
     */
    override fun put(key: CacheKey, data: TaggedHolder) {
        return
    }

    /**
     * factor must be an Int or the cast throws. The second argument to g is "0" for any value
     * under 10, negatives included, and empty otherwise: 7 passes "0", 12 passes "".
     */
    override fun format(factor: Any?): String {
        val intValue = factor as Int
        // 小于10时前面补0
        return android.support.v4.media.a_2.g(intValue, if (intValue < 10) "0" else "")
    }



    /**
     * Calls onStart at once and keeps no reference, so every listener sees an already-started
     * source and gets no later callbacks from it.
     */
    override fun addListener(listener: StartListener) {
        listener.onStart()
    }


    /**
     * SOURCE makes Glide cache the data as given, which matches encode writing the GIF bytes
     * unchanged.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * Only mode 16 treats fd as an AssetFileDescriptor and passes its offset and length, so just
     * that slice is read; every other mode, including 0, 1 and 18 from the shown constructors,
     * expects a ParcelFileDescriptor and reads the whole descriptor. A descriptor of the other
     * kind fails the cast with ClassCastException.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, fd: Any?) {
        when (mode) {
            16 -> {
                val fdd = fd as AssetFileDescriptor
                extractor.setDataSource(fdd.fileDescriptor, fdd.startOffset, fdd.length);
            }
            else -> {
                val fdd = fd as ParcelFileDescriptor
                extractor.setDataSource(fdd.fileDescriptor)
            }
        }
    }


    /**
     * Each call builds a new single-thread executor wrapped in SafeExecutor with argument 2;
     * nothing is cached, so repeated calls create separate threads.
     */
    override fun get(): Any {
        return SafeExecutor(Executors.newSingleThreadExecutor(), 2);
    }


    /**
     * Same mode split as initializeExtractor; both must change together when a mode is added.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, fd: Any?) {
        when (mode) {
            16 -> {
                val fdd = fd as AssetFileDescriptor
                retriever.setDataSource(fdd.fileDescriptor, fdd.startOffset, fdd.length)
            }
            else -> {
                val fdd = fd as ParcelFileDescriptor
                retriever.setDataSource(fdd.fileDescriptor)
            }
        }
    }

    /**
     * Returns early without finishing the request when permissions is empty; otherwise it either
     * ends through builder.finishRequest when no group needs asking, or starts the first group and
     * leaves the rest to GroupContinuation. Every element must be an IPermission or the cast
     * throws.
     */
    fun requestPermissions(
        activity: Activity,
        permissions: ArrayList<*>,
        handler: PermissionHandler,
        callback: PermissionCallback,
        extra: androidx.media3.extractor.mp3.a_2
    ) {
        // Default lock values; a reverse orientation swaps them to 8 or 9 below.
        var landscapeOrientation = 0
        var portraitOrientation = 1
        // builder carries the whole request and is later handed to finishRequest or
        // GroupContinuation, so its fields are set before the first exit.
        val builder = EventInternalBuilder(0)
        builder.activity = activity
        builder.permissions = permissions
        builder.handler = handler
        builder.owner = this
        builder.callback = callback
        builder.extra = extra
        if (permissions.isEmpty()) {
            // 请至少传入一个权限
            return
        }
        // Each entry is one request group, kept in the order the groups are formed.
        val irResultPermissionList = ArrayList<List<*>>(permissions.size)
        // Records each permission already handled, both at the top of the loop and when it joins a
        // group, so later passes skip it.
        val foreverDeniedPermissionList = ArrayList<IPermission>(permissions.size)

        for (i in permissions.indices) {
            val permission = permissions[i] as IPermission
            // containsSamePermission decides duplicates, so a permission listed twice is handled
            // once.
            if (MergeSelectionHelper.containsSamePermission(foreverDeniedPermissionList, permission)) {
                continue
            }
            foreverDeniedPermissionList.add(permission)
            // A permission is dropped when l(activity) is false or j(activity) is true; it stays
            // marked as handled.
            if (!permission.l(activity) || permission.j(activity)) {
                continue
            }
            // Permissions using START_ACTIVITY_FOR_RESULT are always requested alone, before
            // grouping by key is tried.
            if (permission.v(activity) == PermissionChannel.START_ACTIVITY_FOR_RESULT) {
                irResultPermissionList.add(MergeSelectionHelper.asArrayList(arrayOf(permission)))
                continue
            }
            val key = permission.x()
            if (TextUtils.isEmpty(key)) {
                //无分组的权限直接请求申请
                irResultPermissionList.add(MergeSelectionHelper.asArrayList(arrayOf(permission)))
                continue
            }
            //查找同一组的权限
            var deniedPermissionGroup: ArrayList<IPermission>? = null
            // The scan starts at i, so the current permission joins its own group, and only later
            // entries with the same key that pass the l and j tests join it.
            for (ii in i until permissions.size) {
                val nextPermission = permissions[ii] as IPermission
                if (MergeSelectionHelper.stringsEqual(nextPermission.x(), key)
                    && nextPermission.l(activity) && !nextPermission.j(activity)
                ) {
                    if (deniedPermissionGroup == null) {
                        deniedPermissionGroup = ArrayList()
                    }
                    deniedPermissionGroup.add(nextPermission)
                    if (!MergeSelectionHelper.containsSamePermission(foreverDeniedPermissionList, nextPermission)) {
                        foreverDeniedPermissionList.add(nextPermission)
                    }
                }
            }
            // shouldSkipRequest can veto a whole group; its members stay marked as handled, so
            // they are not requested in any other group either.
            if (deniedPermissionGroup == null || deniedPermissionGroup.isEmpty()
                || AnimationHelper.shouldSkipRequest(activity, deniedPermissionGroup)
            ) {
                continue
            }
            // Example: A and B share key g, C has an empty key, and only B passes Q; A's pass
            // builds [A] and then [B], B's pass is skipped as handled, and C adds [C], giving
            // [[A], [B], [C]].
            var hadInvisiblePermission: ArrayList<IPermission>? = null
            // 把组内第一个满足 Q 的权限拆出来单独成组
            val iterator = deniedPermissionGroup.iterator()
            // Only the first member passing Q is moved out, into a group added after the remaining
            // members; any further Q members stay in the main group.
            while (iterator.hasNext()) {
                val permissionBase = iterator.next()
                if (permissionBase.Q(activity)) {
                    iterator.remove()
                    hadInvisiblePermission = ArrayList()
                    hadInvisiblePermission.add(permissionBase)
                    break
                }
            }
            // The main group is empty when Q picked its only member, so only non-empty lists are
            // added.
            if (deniedPermissionGroup.isNotEmpty()) {
                irResultPermissionList.add(deniedPermissionGroup)
            }
            if (hadInvisiblePermission != null && hadInvisiblePermission.isNotEmpty()) {
                irResultPermissionList.add(hadInvisiblePermission)
            }
        }
        // Nothing left to ask, for example when every permission failed the l or j test, so the
        // request ends at once through finishRequest.
        if (irResultPermissionList.isEmpty()) {
            builder.finishRequest()
            return
        }
        // groupIterator is shared with GroupContinuation, so after this loop it points just past
        // the group requested first.
        val groupIterator = irResultPermissionList.iterator()
        var requestPermissionGroup: List<*>? = null
        while (groupIterator.hasNext() && (requestPermissionGroup == null || requestPermissionGroup.isEmpty())) {
            requestPermissionGroup = groupIterator.next()
        }
        if (requestPermissionGroup == null || requestPermissionGroup.isEmpty()) {
            builder.finishRequest()
            return
        }
        // The request uses the values read back from builder, cast to their expected types.
        val requestActivity = builder.activity as Activity
        val requestHandler = builder.handler as PermissionHandler
        val requestCallback = builder.callback as PermissionCallback
        // 请求期间锁定当前屏幕方向
        synchronized(ScreenOrientations::class.java) {
            // Any requestedOrientation other than -1 is left untouched. Configuration orientation
            // 1 locks portraitOrientation (1, or 9 when isReverseOrientation is true), 2 locks
            // landscapeOrientation (0, or 8), and any other value locks nothing; the chosen value
            // is stored in lockedOrientations under the activity's hashCode while the
            // ScreenOrientations class lock is held.
            if (requestActivity.requestedOrientation == -1) {
                try {
                    val orientation = requestActivity.resources.configuration.orientation
                    if (orientation != 1) {
                        if (orientation == 2) {
                            if (ScreenOrientations.isReverseOrientation(requestActivity)) {
                                landscapeOrientation = 8
                            }
                            requestActivity.requestedOrientation = landscapeOrientation
                            ScreenOrientations.lockedOrientations.put(requestActivity.hashCode(), landscapeOrientation)
                        }
                    } else {
                        if (ScreenOrientations.isReverseOrientation(requestActivity)) {
                            portraitOrientation = 9
                        }
                        requestActivity.requestedOrientation = portraitOrientation
                        ScreenOrientations.lockedOrientations.put(requestActivity.hashCode(), portraitOrientation)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException while reading or setting the orientation is
                    // printed, and the request goes on without a lock.
                    e.printStackTrace()
                }
            }
        }
        // Only the first group is sent now; GroupContinuation receives builder and the iterator
        // over the remaining groups.
        EventInternalBuilder.requestGroup(
            requestActivity, requestPermissionGroup, requestHandler, requestCallback,
            GroupContinuation(builder, groupIterator, requestActivity, requestHandler, requestCallback)
        )
    }

    constructor(
        resolverContext: ResolverContext,
        samWithReceiverResolvers: List<*>
    ) : this(1) {
        ResolverContext.DEFAULT_NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(config: ConfigHolder) : this(18) {

    }


    companion object {

        /**
         * Inside the class lock only the first call registers certificates through
         * CertificateRegistry and sets instance, so later calls change nothing.
         */
        @JvmStatic
        fun initialize(context: Context) {
            Checks.notNull(context)
            synchronized(FragmentFactory::class.java) {
                if (instance == null) {
                    CertificateRegistry.init(context)
                    val factory = FragmentFactory(0)
                    context.applicationContext
                    instance = factory
                }
            }
        }

        /**
         * Set once by initialize; null until that runs.
         */
        @JvmField
        var instance: FragmentFactory? = null

        @JvmField
        @Volatile
        var volatileInstance: FragmentFactory? = null

        @JvmStatic
        fun makeNotNull(type: ResolvedType, useCorrectedNullability: Boolean): NotNullType? {
            if (type is NotNullType) {
                return type
            }
            type.typeConstructor()
            val makesSense: Boolean
            // Only types whose descriptor is a TypeParameterSymbol, or types that are c_2, can be
            // wrapped; any other type returns null.
            if (type.typeConstructor().descriptor() !is TypeParameterSymbol
                && type !is kotlin.reflect.jvm.internal.impl.types.checker.c_2
            ) {
                makesSense = false
            } else {
                val parameter = type.typeConstructor().descriptor() as? TypeParameterSymbolImpl
                // A TypeParameterSymbolImpl that is not yet initialized always qualifies;
                // otherwise, with useCorrectedNullability and a type-parameter descriptor, the
                // answer is NullabilityUtils.isNullable, and in every other case it is whether
                // lowerIfRange(type) fails to be a subtype of Any under the LOWER supertype
                // policy.
                makesSense = if (parameter == null || parameter.initialized) {
                    if (useCorrectedNullability && type.typeConstructor().descriptor() is TypeParameterSymbol) {
                        NullabilityUtils.isNullable(type)
                    } else {
                        !TypeChecks.isSubtypeOfAny(
                            CheckerStates.create(false, null, 24),
                            TypeChecks.lowerIfRange(type),
                            SupertypesPolicy.LOWER
                        )
                    }
                } else {
                    true
                }
            }
            if (makesSense) {
                if (type is RangeType) {
                    // 比较结果不被使用
                    type.lowerBound.typeConstructor() == type.upperBound.typeConstructor()
                }
                return NotNullType(TypeChecks.lowerIfRange(type).withNullability(false), useCorrectedNullability)
            }
            return null
        }

        /**
         * One tab page of the merge detail screen: the merge [mergeId]'s works of type [typeId]
         * (the "all" tab's "-99" included), with the arguments MergeChildFragment reads.
         */
        @JvmStatic
        fun create(userId: String, typeId: String, fromTo: String, mergeId: String, title: String, isOfficial: Boolean): MergeChildFragment {
            // Bundle lookups use the exact key string, so these keys, with their mixed spelling
            // such as USER_ID beside typeId, have to match on the reading side.
            val args = Bundle()
            args.putString("USER_ID", userId)
            args.putString("typeId", typeId)
            args.putString("FROM_TO", fromTo)
            args.putString("MERGE_ID", mergeId)
            args.putString("title", title)
            args.putBoolean("isOfficial", isOfficial)
            val fragment = MergeChildFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Default parameters without JvmOverloads mean Java callers see only the full six-argument
         * method; typeId and collectOrLikeType may be null, and putString stores null as such.
         */
        @JvmStatic
        fun newInstance(userId: String, typeId: String? = "", fromTo: String = "", collectOrLikeType: String? = "", disablePullRefresh: Boolean, isViewTaPage: Boolean = false): GalleryChildFragment {
            val args = Bundle()
            args.putString("USER_ID", userId)
            args.putString("typeId", typeId)
            args.putBoolean("isViewTaPage", isViewTaPage)
            args.putString("FROM_TO", fromTo) //来自于哪里
            args.putString("collectOrLikeType", collectOrLikeType)
            args.putBoolean("disablePullRefresh", disablePullRefresh)
            val fragment = GalleryChildFragment()
            fragment.setArguments(args)
            return fragment
        }


        @JvmStatic
        fun fromHex(hex: String): ByteString {
            // Odd lengths are rejected with IllegalArgumentException before any byte is built; an
            // empty string gives an empty ByteString.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeDigit(hex[i * 2]) shl 4
                val low = HexDigits.decodeDigit(hex[i * 2 + 1])
                // Each pair of characters becomes one byte: the first digit's value shifted left
                // by 4 plus the second's, so digit values 15 and 15 give 255, which toByte stores
                // as -1.
                result[i] = (high + low).toByte()
            }
            return result.toByteString()
        }

        @JvmStatic
        fun String.encodeUtf8(): ByteString {
            // okio's encodeUtf8 takes the UTF-8 bytes and keeps this string as the ByteString's
            // cached text, so utf8() needs no decoding.
            val byteString = this.okioEncodeUtf8()
            return byteString
        }


        @JvmStatic
        fun invokeCallback(
            images: ArrayList<*>,
            errImgInfo: ArrayList<*>,
            callback: androidx.media3.extractor.mp3.a_2
        ) {
            // The hook fires with true only when errImgInfo is empty, and is cleared right after,
            // so each registration runs at most once.
            val resultCallback = GlobalHooks.resultCallback
            resultCallback?.invoke(errImgInfo.isEmpty())
            GlobalHooks.resultCallback = null
        }

        @JvmStatic
        fun isGoogleSigned(pkg: PackageInfo?): Boolean {
            // A null package is never treated as signed.
            if (pkg == null) {
                return false
            }

            var fromPlay = true
            // fromPlay stays true for every other package; for these two it is true only when
            // applicationInfo exists and its flags share a bit with 0x81. It picks both the valid
            // set here and the fallback comparison in the catch below.
            if ("com.android.vending" == pkg.packageName || "com.google.android.gms" == pkg.packageName) {
                val applicationInfo = pkg.applicationInfo
                fromPlay = applicationInfo != null && applicationInfo.flags and 0x81 != 0
            }

            try {
                val validSignatures = if (fromPlay) {
                    SignatureSets.GOOGLE_PLAY_SIGNATURE
                } else {
                    SignatureSets.GOOGLE_SIGNATURES
                }
                val apkCertificates = when {
                    // Before Android P only the legacy signatures array is read, and only a
                    // package with exactly one signature contributes its bytes; any other count
                    // goes to zzah.n().
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                        val sigs = pkg.signatures
                        val signature = if (sigs != null && sigs.size == 1) sigs[0].toByteArray() else null
                        if (signature != null) {
                            val elements = arrayOf<Any?>(signature)
                            GlobalHooks.checkElements(1, elements)
                            zzah.o(1, elements)
                        } else {
                            zzah.n()
                        }
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                        val signingInfo = pkg.signingInfo
                        // From P on, packages with several signers or no certificate history go to
                        // zzah.n(); otherwise every entry of the signing history is collected in
                        // order.
                        if (signingInfo == null || signingInfo.hasMultipleSigners() || signingInfo.signingCertificateHistory == null) {
                            zzah.n()
                        } else {
                            // 逐个收集签名历史，数组容量不足时扩容
                            var elements = arrayOfNulls<Any>(4)
                            var count = 0
                            for (certificate in signingInfo.signingCertificateHistory) {
                                val bytes = certificate.toByteArray()
                                Objects.requireNonNull(bytes)
                                val capacity = elements.size
                                // Growth example: with capacity 4 and count 4, required is 5, so
                                // newCapacity is 2 + 4 + 1 = 7 and the array is copied once; a
                                // negative required or newCapacity means Int overflow, met by the
                                // throw or by capping at Int.MAX_VALUE.
                                val required = count + 1
                                if (required < 0) {
                                    throw IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements")
                                }
                                var newCapacity: Int
                                if (required <= capacity) {
                                    newCapacity = capacity
                                } else {
                                    newCapacity = (capacity shr 1) + capacity + 1
                                    if (newCapacity < required) {
                                        val highestOneBit = Integer.highestOneBit(count)
                                        newCapacity = highestOneBit + highestOneBit
                                    }
                                    if (newCapacity < 0) {
                                        newCapacity = Int.MAX_VALUE
                                    }
                                }
                                if (newCapacity > capacity) {
                                    elements = Arrays.copyOf(elements, newCapacity)
                                }
                                elements[count] = bytes
                                count = required
                            }
                            // count, not elements.size, gives the number of filled slots, since
                            // the array can hold trailing nulls.
                            zzah.o(count, elements)
                        }
                    }
                    else -> {
                        throw IllegalStateException()
                    }
                }

                // An empty certificate list is thrown as IllegalArgumentException so that it
                // reaches the fallback in the catch below.
                if (apkCertificates.isEmpty()) {
                    throw IllegalArgumentException("Unable to obtain package certificate history.")
                }

                // Returns true at the first certificate that equals any valid signature byte for
                // byte, and false only after every pair has been compared.
                val certificates = apkCertificates.k()
                val count = certificates.size
                for (index in 0 until count) {
                    val signature = certificates[index] as ByteArray
                    val iterator = validSignatures.listIterator(0)
                    while (iterator.hasNext()) {
                        if (Arrays.equals(signature, iterator.next() as ByteArray)) {
                            return true
                        }
                    }
                }

                return false
            } catch (e: IllegalArgumentException) {
                Log.i(
                    "GoogleSignatureVerifier",
                    "package info is not set correctly"
                )
                // The fallback compares the legacy single signature against every
                // GOOGLE_PLAY_APP_UID_SIGNATURES entry when fromPlay is true, and against its
                // first entry only otherwise.
                val matchingEntry: CertificateEntry? = if (fromPlay) {
                    findMatchingSignature(pkg, *SignatureSets.GOOGLE_PLAY_APP_UID_SIGNATURES)
                } else {
                    findMatchingSignature(pkg, SignatureSets.GOOGLE_PLAY_APP_UID_SIGNATURES[0])
                }
                return matchingEntry != null
            }
        }


        /**
         * A null signatures array or any count other than exactly one gives null; a single
         * signature is wrapped in ByteCertificateEntry and compared to each candidate with equals,
         * and the first match is returned.
         */
        @JvmStatic
        fun findMatchingSignature(packageInfo: PackageInfo, vararg candidates: CertificateEntry): CertificateEntry? {
            val signatures = packageInfo.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val inputEntry = ByteCertificateEntry(packageInfo.signatures[0].toByteArray())

                for (i in candidates.indices) {
                    if (candidates[i] == inputEntry) {
                        return candidates[i]
                    }
                }
            }
            return null
        }
    }

}

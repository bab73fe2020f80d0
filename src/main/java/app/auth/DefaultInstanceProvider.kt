/*
 * Returns a value chosen by kind, fixed at construction, each time invoke runs as a no-argument
 * action. Depending on kind, the value is an HTTP client, an executor, a Gson or MMKV instance, a
 * list of video player options, or various other objects. Many branches build a fresh object on
 * each call, while some return existing instances or Unit.
 */
package app.auth

import android.view.animation.LinearInterpolator
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.savedstate.internal.SavedStateRegistryImpl
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.kunminx.architecture.domain.message.MutableResult
import com.tencent.mmkv.MMKV
import com.yq0101.android.ireader.widget.manga.MangaAdapter
import com.yq0101.android.ui.activity.AccountSecurityActivity
import com.yq0101.android.ui.activity.PhoneLoginActivity
import com.yq0101.android.ui.adapter.VideoEpisodeAdapter
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import java.text.DecimalFormat
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import request.RequestContext

class DefaultInstanceProvider(@JvmField val kind: Int) : app.callback.NoArgAction {

    /**
     * Selects kind 9, so invoke yields a new RequestContext on each call.
     */
    constructor(model: BaseViewModel) : this(9)

    override fun invoke(): Any? {
        // Any kind outside 0 to 28 reaches the last branch, a DecimalFormat("0.0%") that
        // multiplies by 100 and keeps one decimal; 0.1234 formats as "12.3%".
        when (kind) {
            // Kinds 0 and 15 build separate clients. This one uses 10 seconds for connect, read
            // and write. Kind 15 uses a 30-second connect and 60-second read and leaves write at
            // the builder's default.
            0 -> return okhttp3.OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build()

            1 -> return CompositionErrorContextKt.a()
            2 -> return InspectionTablesKt.a()
            // A view-model lazy's default extras producer.
            3 -> return CreationExtras.Empty
            4 -> return NavBackStackEntryImpl.c()
            5 -> return NavBackStackEntryImpl.b()
            6 -> return SavedStateRegistryImpl.b()
            7 -> return MangaAdapter.createDefault()
            // Each call creates a new single-thread executor, so separate results never share a
            // worker thread.
            8 -> return Executors.newSingleThreadExecutor()
            9 -> return RequestContext()
            // Kinds 10, 11 and 12 each return a new MutableResult on every call.
            10 -> return MutableResult<Any?>()
            11 -> return MutableResult<Any?>()
            12 -> return MutableResult<Any?>()
            // Throws UninitializedPropertyAccessException when com.bumptech.glide.e.b_2 is null,
            // rather than returning null.
            13 -> return com.bumptech.glide.e.b_2
                ?: throw UninitializedPropertyAccessException("lateinit property app has not been initialized")

            14 -> return com.bumptech.glide.g.z(R.string.helper_loading_tip)
            15 -> return okhttp3.OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build()

            16 -> {
                // Kinds 16, 17 and 25 return Unit rather than an object.
                AccountSecurityActivity.DEFAULT_INDEX
                return Unit
            }

            17 -> {
                PhoneLoginActivity.DEFAULT_INDEX
                return Unit
            }

            18 -> {
                VideoEpisodeAdapter.DEFAULT_VALUE
                // 播放器内核参数
                val list = ArrayList<VideoOptionModel>()
                list.add(VideoOptionModel(4, "mediacodec", 0))
                list.add(VideoOptionModel(4, "mediacodec-auto-rotate", 1))
                list.add(VideoOptionModel(4, "mediacodec-handle-resolution-change", 1))
                list.add(VideoOptionModel(1, "allowed_extensions", "ALL"))
                list.add(VideoOptionModel(1, "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp,rtmp,rtsp"))
                list.add(
                    VideoOptionModel(
                        1,
                        "user_agent",
                        "Dalvik/2.1.0 (Linux; U; Android 10; Mobile) shuyu-gsyvideoplayer"
                    )
                )
                list.add(VideoOptionModel(1, "timeout", 30000000))
                list.add(VideoOptionModel(1, "connect_timeout", 30000000))
                list.add(VideoOptionModel(1, "http-detect-range-support", 0))
                list.add(VideoOptionModel(1, "dns_cache_clear", 1))
                list.add(VideoOptionModel(1, "enable-accurate-seek", 0))
                list.add(VideoOptionModel(1, "analyzeduration", 1))
                list.add(VideoOptionModel(1, "probesize", 131072))
                list.add(VideoOptionModel(4, "packet-buffering", 0))
                list.add(VideoOptionModel(4, "max-buffer-size", 52428800))
                list.add(VideoOptionModel(4, "opensles", 0))
                list.add(VideoOptionModel(4, "overlay-format", 842225234))
                list.add(VideoOptionModel(4, "framedrop", 1))
                list.add(VideoOptionModel(4, "start-on-prepared", 1))
                list.add(VideoOptionModel(4, "soundtouch", 1))
                return list
            }

            19 -> {
                val packageName = appcontext.AppContext.getApplication().packageName
                // MMKV.initialize() must have run before this kind is requested; otherwise an
                // unset root directory raises IllegalStateException before any instance is opened.
                // The instance ID is the application's package name, opened in single-process
                // mode.
                if (MMKV.getRootDir() == null) {
                    throw IllegalStateException("You should Call MMKV.initialize() first.")
                }
                return MMKV.mmkvWithID(packageName, MMKV.SINGLE_PROCESS_MODE)
            }

            // Kinds 20 and 24 each return a new default Gson, which has none of this package's
            // adapter factories registered.
            20 -> return Gson()
            // Kinds 21 and 22 each start from their own x0.f_2() result. Kind 21 passes
            // CircleCrop; kind 22 passes DiskCacheStrategy.NONE, false and
            // DecodeFormat.PREFER_RGB_565.
            21 -> return x0.f_2().s(CircleCrop(), true)
            22 -> return x0.f_2().d(DiskCacheStrategy.NONE).r(false).g(
                DecodeFormat.PREFER_RGB_565
            )

            // Unlike kind 19, this uses MMKV's default instance rather than one keyed by package
            // name, and skips the root-directory check.
            23 -> return MMKV.defaultMMKV()
            24 -> return Gson()
            25 -> {
                p8.b.a
                return Unit
            }

            26 -> return PagerSnapHelper()
            27 -> return StringBuilder()
            28 -> return LinearInterpolator()
            else -> return DecimalFormat("0.0%")
        }
    }
}

package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.request.target.Target
import java.io.InputStream

/**
 * The app's short entry points into Glide: the shared instance (to swap the network loader),
 * a context's or fragment's request manager (to load bitmaps, or pause and resume loading while a
 * list is dragged).
 */
class c_2 private constructor(glide: Glide) {

    /** Access to the component registry of the shared Glide instance. */
    @JvmField
    val c: Components = Components(glide)

    /** Holder of the shared instance's component registry. */
    class Components(private val glide: Glide) {
        /** An editor of the registry. */
        fun b(): RegistryEditor = RegistryEditor(glide.registry)
    }

    /** Edits a Glide component registry. */
    class RegistryEditor(private val registry: Registry) {
        /** Makes [factory] load every GlideUrl (all http(s) images) in place of the default loader. */
        fun l(factory: ModelLoaderFactory<GlideUrl, InputStream>): Registry =
            registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }

    /** A request manager bound to a context or fragment. */
    class Requests(private val manager: RequestManager) {
        /** Starts a request that decodes into a Bitmap. */
        fun k(): BitmapRequest = BitmapRequest(manager.asBitmap())

        /** Pauses the requests in progress of this manager. */
        fun o() = manager.pauseRequests()

        /** Resumes the paused requests of this manager. */
        fun p() = manager.resumeRequests()

        /** Cancels the request pending on [view] and frees its resources. */
        fun l(view: android.view.View) = manager.clear(view)
    }

    /** A bitmap request being built. */
    class BitmapRequest(private val builder: RequestBuilder<Bitmap>) {
        /** The request with [url] as its source. */
        fun D(url: String?): BitmapRequest = BitmapRequest(builder.load(url))

        /** Starts the request, delivering the bitmap to [target]; [source] is the request itself. */
        fun <T : Target<Bitmap>> B(target: T, source: Any?): T = builder.into(target)
    }

    /**
     * This is the only way to build a c_2, since its constructor is private. Every call wraps
     * afresh: a() puts a new c_2 around the Glide.get instance, and e() and f() put new Requests
     * around whatever Glide.with returns. The wrappers hold nothing but that object, so they need
     * not be cached. Loads started through f() follow the fragment's lifecycle; loads through e()
     * follow the context's.
     */
    companion object {
        /** The shared Glide instance of [context]'s application. */
        @JvmStatic
        fun a(context: Context): c_2 = c_2(Glide.get(context))

        /** The request manager of [context]. */
        @JvmStatic
        fun e(context: Context): Requests = Requests(Glide.with(context))

        /** The request manager of [fragment] (follows its lifecycle). */
        @JvmStatic
        fun f(fragment: Fragment): Requests = Requests(Glide.with(fragment))
    }
}

package app.blur

import android.os.Handler
import android.os.Looper

/** A blur source that pixel copies report to; [handler] runs the results on its thread (the main thread by default). */
open class BlurTarget @JvmOverloads constructor(
    @JvmField val handler: Handler = Handler(Looper.getMainLooper()),
)

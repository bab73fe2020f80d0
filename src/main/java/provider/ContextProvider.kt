package provider

import android.content.Context

/** Hands out the [context] a cache or loader needs (for example to find its cache directory). */
open class ContextProvider(@JvmField val context: Context)

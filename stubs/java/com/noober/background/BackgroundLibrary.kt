// Stands in for BackgroundLibrary's BackgroundLibrary (com.noober.background): layout background injection.
package com.noober.background

import android.content.Context

/**
 * The real library installs a LayoutInflater factory that builds backgrounds from bl_ attributes.
 * The app's layouts carry no such attributes, so the stand-in has nothing to install.
 */
object BackgroundLibrary {
    @JvmStatic
    fun inject(context: Context): Any? = null
}

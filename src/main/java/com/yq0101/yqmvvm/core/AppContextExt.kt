package com.yq0101.yqmvvm.core

import android.app.Application

/**
 * The running Application, for library code that has no Context at hand.
 */
val appContext: Application
    get() = appcontext.AppContext.getApplication()

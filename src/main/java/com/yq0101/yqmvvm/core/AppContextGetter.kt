package com.yq0101.yqmvvm.core

import android.app.Application

/**
 * The running Application (same as [appContext]).
 */
fun getAppContext(): Application = appContext

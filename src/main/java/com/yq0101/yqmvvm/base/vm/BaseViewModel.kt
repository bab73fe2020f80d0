/*
 * Gives each view model one lazily created RequestContext that getScope returns on every call.
 */
package com.yq0101.yqmvvm.base.vm

import androidx.lifecycle.ViewModel
import app.auth.DefaultInstanceProvider
import request.RequestContext

open class BaseViewModel : ViewModel() {
    private val requestContext by lazy { RequestContext() }

    fun getScope(): RequestContext = requestContext
}

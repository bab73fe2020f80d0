/*
 * Loading indicator state: type, visibility, optional coroutine scope, and a message that defaults
 * to a string resource.
 */
package com.yq0101.yqmvvm.core.net

import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.ext.util.getStringExt
import kotlinx.coroutines.CoroutineScope

data class LoadingEntity(
    var loadingType: Int = 0,
    var loadingMessage: String = getStringExt(R.string.helper_loading_tip),
    var isShow: Boolean = false,
    var coroutineScope: CoroutineScope? = null
)

/*
 * Holds a failed load's code, message, cause and loading type.
 */
package com.yq0101.yqmvvm.core.net

data class LoadStatusEntity(var code: String, var message: String, var throwable: Throwable?, var loadingType: Int = 0)

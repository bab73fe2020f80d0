/*
 * Wraps a server reply with success flag, code, message, optional payload and timestamp.
 */
package com.yq0101.android.data.model.entity

data class ApiResponse<T>(
    val success: Boolean,
    val code: Int,
    val message: String,
    val showErrorMsg: Boolean = true,
    val result: T?,
    val timestamp: Long
)

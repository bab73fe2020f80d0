/*
 * Immutable trio of strings; expiresIn is a String, so arithmetic on it needs parsing first.
 */
package com.yq0101.android.data.model.entity

data class PreBean(
    val expiresIn: String,
    val thumbUrl: String,
    val token: String
)

/*
 * Immutable value holder pairing update flags with version name, code, content text and download
 * URL.
 */
package com.yq0101.android.data.model.entity

data class VersionBean(
    val hasUpdate:Boolean,
    val forceUpdate:Boolean,
    val versionName:String,
    val versionCode:Int,
    val updateContent:String,
    val downloadUrl:String,
)

/*
 * Shape of the module-display JSON, where keys that are absent stay null.
 */
package com.yq0101.android.data.model.entity

data class AppModuleDisplyBean(
    val comment: Int? = null,
    val message: Int? = null,
)

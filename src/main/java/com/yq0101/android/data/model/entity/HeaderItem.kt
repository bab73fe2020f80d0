/*
 * Single-field item whose id defaults to the value "header".
 */
package com.yq0101.android.data.model.entity

data class HeaderItem(
    val id: String = "header"
)

package com.yq0101.android.data.model.entity

/**
 * One report reason from the report categories request: its [code] (sent with the report) and
 * display [name]; [isSelected] is the local choice state of the option list.
 */
data class ReportOptionResponse(
    var code: String? = "",
    var name: String? = "",
    var isSelected: Boolean = false,
)

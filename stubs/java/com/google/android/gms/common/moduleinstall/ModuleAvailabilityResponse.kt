// Stands in for Play services' ModuleAvailabilityResponse (com.google.android.gms.common.moduleinstall): whether optional modules are installed.
package com.google.android.gms.common.moduleinstall

/** Reply to an availability check: [areModulesAvailable] and the [availabilityStatus] code. */
class ModuleAvailabilityResponse(
    private val modulesAvailable: Boolean,
    private val status: Int,
) {
    fun areModulesAvailable(): Boolean = modulesAvailable

    fun getAvailabilityStatus(): Int = status
}

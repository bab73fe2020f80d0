// Stands in for Play services' ModuleInstallResponse (com.google.android.gms.common.moduleinstall): the reply to a module install request.
package com.google.android.gms.common.moduleinstall

/** Reply to an install request: the install [sessionId] and whether the modules were [alreadyInstalled]. */
class ModuleInstallResponse(val sessionId: Int, private val alreadyInstalled: Boolean) {
    fun areModulesAlreadyInstalled(): Boolean = alreadyInstalled
}

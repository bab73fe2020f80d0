// Stands in for Play services' ModuleInstallIntentResponse (com.google.android.gms.common.moduleinstall): the intent that starts a module install.
package com.google.android.gms.common.moduleinstall

import android.app.PendingIntent

/** Reply to an install-intent request: [pendingIntent] starts the install UI, null when nothing needs installing. */
class ModuleInstallIntentResponse(val pendingIntent: PendingIntent?)

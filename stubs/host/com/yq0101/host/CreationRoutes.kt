// Part of the backend stand-in (see StandInServer.kt): Creation space: creation/*, assets/*, assetsCollection/*, mobileResourceAudit/*, stats/*, browsing-history/*, uploads.
package com.yq0101.host

internal fun StandInServer.creationRoutes() {
}

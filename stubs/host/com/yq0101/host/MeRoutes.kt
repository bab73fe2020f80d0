// Part of the backend stand-in (see StandInServer.kt): Me and settings: me/* profile edits, account, QR code.
package com.yq0101.host

internal fun StandInServer.meRoutes() {
}

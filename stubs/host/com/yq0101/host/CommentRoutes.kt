// Part of the backend stand-in (see StandInServer.kt): Comments: comment/*.
package com.yq0101.host

internal fun StandInServer.commentRoutes() {
}

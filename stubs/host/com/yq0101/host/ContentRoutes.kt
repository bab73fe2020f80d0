// Part of the backend stand-in (see StandInServer.kt): Home and IP series, reading and watching: coreIpSeries/*, collect/*, creationComics/*, creation/textDetail, episodes.
package com.yq0101.host

internal fun StandInServer.contentRoutes() {
}

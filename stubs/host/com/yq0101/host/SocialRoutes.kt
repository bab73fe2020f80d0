// Part of the backend stand-in (see StandInServer.kt): people, messages, sharing and reports:
// follow/*, member/*, message/*, report/*, public/share/*.
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The messages of every user (seed key `messages`), changed in place. */
val StandInServer.messages: JsonArray get() = data.getAsJsonArray("messages") ?: JsonArray().also { data.add("messages", it) }

internal fun StandInServer.socialRoutes() {
    route("message/unreadCount") { c ->
        val id = c.me().get("id").asString
        messages.map { it.asJsonObject }.any { it.get("toUserId")?.asString == id && it.get("read")?.asBoolean != true }
    }
}

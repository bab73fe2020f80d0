// Part of the backend stand-in (see StandInServer.kt): people, messages, sharing and reports:
// follow/*, member/*, message/*, report/*, public/share/*.
// Data (seed-social.json): `members` (more users, added to `users`), `follows` (followerId -> followedId),
// `messages` (each user's messages, MsgCommBean's fields plus toUserId, aggregateType and read),
// `reportCategories` (the last one, "other", needs a reason) and `reports` (what was submitted).
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import javax.imageio.ImageIO

/** The messages of every user (seed key `messages`), changed in place. */
val StandInServer.messages: JsonArray get() = data.getAsJsonArray("messages") ?: JsonArray().also { data.add("messages", it) }

/** Who follows whom (seed key `follows`: followerId, followedId, time), changed in place. */
val StandInServer.follows: JsonArray get() = data.getAsJsonArray("follows") ?: JsonArray().also { data.add("follows", it) }

private fun StandInServer.member(id: String?): JsonObject? = users.firstOrNull { it.get("id").asString == id }

private fun StandInServer.isFollowing(follower: String, followed: String): Boolean =
    follows.any { it.asJsonObject.get("followerId").asString == follower && it.asJsonObject.get("followedId").asString == followed }

private fun StandInServer.followedBy(id: String) = follows.map { it.asJsonObject }.filter { it.get("followerId").asString == id }
private fun StandInServer.fansOf(id: String) = follows.map { it.asJsonObject }.filter { it.get("followedId").asString == id }

private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

/** A page of [rows] from the offset [cursor] (a cursor is the offset of the next row, "" at the end). */
private fun page(rows: List<JsonObject>, cursor: String?, size: Int): JsonObject {
    val from = cursor?.toIntOrNull()?.coerceIn(0, rows.size) ?: 0
    val to = minOf(rows.size, from + size)
    val records = JsonArray().apply { rows.subList(from, to).forEach { add(it) } }
    return JsonObject().apply {
        add("records", records)
        addProperty("size", size)
        addProperty("total", rows.size)
        addProperty("totalStr", rows.size.toString())
        addProperty("hasNext", to < rows.size)
        addProperty("nextCursorId", if (to < rows.size) to.toString() else "")
    }
}

private fun StandInServer.myMessages(me: String, type: Int?): List<JsonObject> = messages.map { it.asJsonObject }
    .filter { it.get("toUserId").asString == me && (type == null || it.get("aggregateType").asInt == type) }
    .sortedByDescending { it.get("operateTime")?.asString ?: "" }

/** One stored message as the app reads it: read as isRead, the sender's current name and, for a follow, the follow state now. */
private fun StandInServer.messageOut(m: JsonObject, me: String): JsonObject = m.deepCopy().apply {
    addProperty("isRead", if (m.get("read")?.asBoolean == true) 1 else 0)
    addProperty("lastOperateTimeStr", m.get("operateTime")?.asString ?: "")
    val sender = member(m.get("senderMemberId")?.asString)
    if (sender != null) {
        addProperty("senderNickname", sender.get("nickname").asString)
        addProperty("senderAvatar", sender.get("avatar")?.asString ?: "")
    }
    if (m.get("aggregateType").asInt == 30 && sender != null) add("followDetail", followRow(sender, me, m.get("operateTime")?.asString ?: ""))
}

/** A row of a follow or fans list: the member [other] and how the viewer [me] stands to them. */
private fun StandInServer.followRow(other: JsonObject, me: String, time: String): JsonObject = JsonObject().apply {
    val id = other.get("id").asString
    addProperty("id", id)
    addProperty("userId", id)
    addProperty("nickname", other.get("nickname").asString)
    addProperty("avatar", other.get("avatar")?.asString ?: "")
    addProperty("bio", other.get("bio")?.asString ?: "")
    val iFollow = isFollowing(me, id)
    addProperty("followStatus", if (iFollow) 1 else 0)
    addProperty("isMutual", if (iFollow && isFollowing(id, me)) 1 else 0)
    addProperty("followTime", time)
    addProperty("createTime", time)
}

private fun StandInServer.stats(id: String): JsonObject = JsonObject().apply {
    val followed = followedBy(id).size
    val fans = fansOf(id).size
    val mutual = followedBy(id).count { isFollowing(it.get("followedId").asString, id) }
    addProperty("id", id)
    addProperty("followedCount", followed); addProperty("followedCountStr", followed.toString())
    addProperty("fansCount", fans); addProperty("fansCountStr", fans.toString())
    addProperty("mutualCount", mutual); addProperty("mutualCountStr", mutual.toString())
    val likes = messages.count { val m = it.asJsonObject; m.get("toUserId").asString == id && m.get("messageType")?.asInt == 3 }
    val collects = messages.count { val m = it.asJsonObject; m.get("toUserId").asString == id && m.get("messageType")?.asInt == 4 }
    addProperty("receivedLikeCountStr", likes.toString())
    addProperty("receivedCollectCountStr", collects.toString())
    addProperty("likeAndCollectCountStr", (likes + collects).toString())
}

/** [me] starts following [target]; the target gets a new-follower message. */
private fun StandInServer.follow(me: String, target: String) {
    if (me == target) throw ApiError(400, "不能关注自己")
    member(target) ?: throw ApiError(404, "用户不存在")
    if (isFollowing(me, target)) return
    val time = now()
    follows.add(JsonObject().apply { addProperty("followerId", me); addProperty("followedId", target); addProperty("time", time) })
    messages.add(JsonObject().apply {
        addProperty("id", ((messages.maxOfOrNull { it.asJsonObject.get("id").asString.toLongOrNull() ?: 0 } ?: 0) + 1).toString())
        addProperty("toUserId", target)
        addProperty("aggregateType", 30)
        addProperty("messageType", 5)
        addProperty("messageTypeDesc", "关注了你")
        addProperty("senderMemberId", me)
        addProperty("read", false)
        addProperty("operateTime", time)
    })
}

private fun StandInServer.unfollow(me: String, target: String) {
    if (!isFollowing(me, target)) throw ApiError(400, "尚未关注该用户")
    follows.removeAll { val f = it.asJsonObject; f.get("followerId").asString == me && f.get("followedId").asString == target }
}

/** A poster for the shared content: a PNG in a data URL, coloured by the content type. */
private fun poster(id: String, type: String): String {
    val img = BufferedImage(300, 480, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = if (type == "ASSETS") Color(0x5A, 0x8F, 0xC8) else Color(0xF9, 0x67, 0x05)
    g.fillRect(0, 0, 300, 480)
    g.color = Color.WHITE
    g.fillRect(100, 340, 100, 100)
    g.drawString("$type $id", 20, 40)
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(img, "png", out)
    return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray())
}

internal fun StandInServer.socialRoutes() {
    data.getAsJsonArray("members")?.forEach { m ->
        val user = m.asJsonObject
        if (member(user.get("id").asString) == null) { users += user; data.getAsJsonArray("users").add(user) }
    }

    route("message/unreadCount") { c ->
        val id = c.me().get("id").asString
        messages.map { it.asJsonObject }.any { it.get("toUserId")?.asString == id && it.get("read")?.asBoolean != true }
    }
    route("message/aggregateSummary") { c ->
        val me = c.me().get("id").asString
        val names = data.getAsJsonObject("messageTypes")
        names.keySet().map { key ->
            val type = key.toInt()
            val mine = myMessages(me, type)
            val last = mine.firstOrNull()?.let { messageOut(it, me) }
            JsonObject().apply {
                addProperty("aggregateType", type)
                addProperty("aggregateTypeDesc", names.get(key).asString)
                if (last != null) {
                    val text = last.getAsJsonObject("systemDetail")?.get("messageTitle")?.asString
                        ?: "${last.get("senderNickname")?.asString ?: ""} ${last.get("messageTypeDesc")?.asString ?: ""}".trim()
                    addProperty("message", text)
                    addProperty("lastOperateTimeStr", last.get("lastOperateTimeStr").asString)
                }
                addProperty("unreadCount", mine.count { it.get("read")?.asBoolean != true })
            }
        }
    }
    route("message/page") { c ->
        val me = c.me().get("id").asString
        val type = c.need("messageAggregateType").toInt()
        val size = c.str("pageSize")?.toIntOrNull() ?: 10
        page(myMessages(me, type).map { messageOut(it, me) }, c.str("cursorId"), size)
    }
    route("message/markAsRead") { c ->
        val me = c.me().get("id").asString
        val type = c.str("messageAggregateType")?.toIntOrNull()
        val ids = c.str("messageIds")?.trim('[', ']')?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        if (c.str("markAll") != "true" && ids.isNullOrEmpty()) throw ApiError(400, "缺少参数 messageIds")
        val marked = myMessages(me, type).filter { it.get("read")?.asBoolean != true && (c.str("markAll") == "true" || it.get("id").asString in ids!!) }
        marked.forEach { it.addProperty("read", true) }
        JsonObject().apply { addProperty("total", marked.size) }
    }
    route("message/delete") { c ->
        val me = c.me().get("id").asString
        val ids = c.need("messageIds").trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val type = c.str("messageAggregateType")?.toIntOrNull()
        val gone = myMessages(me, type).filter { it.get("id").asString in ids }
        if (gone.isEmpty()) throw ApiError(404, "消息不存在")
        messages.removeAll { it in gone }
        "ok"
    }

    route("follow/followPage") { c ->
        val me = c.me().get("id").asString
        val owner = c.str("memberId")?.takeIf { it.isNotEmpty() } ?: me
        val name = c.str("followedMemberNickname").orEmpty()
        val rows = followedBy(owner).sortedByDescending { it.get("time").asString }
            .mapNotNull { f -> member(f.get("followedId").asString)?.let { followRow(it, me, f.get("time").asString) } }
            .filter { name.isEmpty() || it.get("nickname").asString.contains(name) }
        page(rows, c.str("cursorId"), c.str("pageSize")?.toIntOrNull() ?: 10)
    }
    route("follow/fansPage") { c ->
        val me = c.me().get("id").asString
        val owner = c.str("memberId")?.takeIf { it.isNotEmpty() } ?: me
        val rows = fansOf(owner).sortedByDescending { it.get("time").asString }
            .mapNotNull { f -> member(f.get("followerId").asString)?.let { followRow(it, me, f.get("time").asString) } }
        page(rows, c.str("cursorId"), c.str("pageSize")?.toIntOrNull() ?: 10)
    }
    route("follow/relation") { c ->
        val me = c.me().get("id").asString
        val other = c.need("followedMemberId")
        JsonObject().apply {
            addProperty("id", other)
            addProperty("isFollowed", isFollowing(me, other))
            addProperty("isMutual", isFollowing(me, other) && isFollowing(other, me))
        }
    }
    route("follow/operate") { c ->
        val me = c.me().get("id").asString
        val target = c.need("followedMemberId")
        if (c.need("followAction") == "1") follow(me, target) else unfollow(me, target)
        "ok"
    }
    route("member/follow/follow") { c ->
        val me = c.me().get("id").asString
        val target = c.need("followedMemberId")
        follow(me, target)
        JsonObject().apply { addProperty("id", target); addProperty("isFollowed", true); addProperty("isMutual", isFollowing(target, me)) }
    }
    route("member/follow/cancel") { c ->
        unfollow(c.me().get("id").asString, c.need("followedMemberId"))
        "ok"
    }
    route("member/profile") { c ->
        val me = c.me()
        val target = c.str("targetUserId")?.takeIf { it.isNotEmpty() }?.let { member(it) ?: throw ApiError(404, "用户不存在") } ?: me
        target.deepCopy().apply {
            remove("phone")
            if (target !== me) addProperty("followed", isFollowing(me.get("id").asString, target.get("id").asString))
        }
    }
    route("member/detail") { c ->
        c.me()
        stats((member(c.need("memberId")) ?: throw ApiError(404, "用户不存在")).get("id").asString)
    }
    // The counts of another member's page (with memberId) or one's own.
    route("me/getMemberStats") { c ->
        val id = c.str("memberId")?.takeIf { it.isNotEmpty() } ?: c.me().get("id").asString
        stats((member(id) ?: throw ApiError(404, "用户不存在")).get("id").asString)
    }

    route("report/categories") { data.getAsJsonArray("reportCategories") }
    route("report/submit") { c ->
        val me = c.me().get("id").asString
        val categories = data.getAsJsonArray("reportCategories").map { it.asJsonObject.get("code").asString }
        val type = c.str("reportType")
        if (type == null || type !in categories) throw ApiError(400, "请选择举报类型")
        val reason = c.str("reportReason").orEmpty()
        if (type == categories.last() && reason.isBlank()) throw ApiError(400, "请填写举报原因")
        val entityId = c.need("reportedEntityId")
        val entityType = c.need("reportedEntityType")
        val reports = data.getAsJsonArray("reports") ?: JsonArray().also { data.add("reports", it) }
        if (reports.any { val r = it.asJsonObject; r.get("reporterId").asString == me && r.get("reportedEntityId").asString == entityId && r.get("reportedEntityType").asString == entityType }) {
            throw ApiError(400, "你已举报过该内容")
        }
        reports.add(JsonObject().apply {
            addProperty("reporterId", me)
            addProperty("reportType", type)
            addProperty("reportedEntityType", entityType)
            addProperty("reportedEntityId", entityId)
            c.str("reportedMemberId")?.let { addProperty("reportedMemberId", it) }
            addProperty("reportReason", reason)
            addProperty("time", now())
        })
        "ok"
    }

    route("public/share/getImage") { c ->
        val id = c.need("id")
        val type = c.need("type")
        JsonObject().apply {
            addProperty("id", id)
            addProperty("shareOutUrl", baseUrl.substringBefore("/api/") + "/pages/share/$type/$id.html")
            addProperty("shareImageUrl", poster(id, type))
        }
    }
}

// Part of the backend stand-in (see StandInServer.kt): Comments: comment/*.
// Comments live in `comments` (seed-comments.json): target id (a chapter id, else the entity id the app sends) ->
// top-level comments, each with its `replies`; `likedBy` holds the ids of the users who like one. The authors
// are the seed's users plus `commentUsers`.
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

/** Comments by target id (seed key `comments`), changed in place. */
val StandInServer.comments: JsonObject get() = data.getAsJsonObject("comments") ?: JsonObject().also { data.add("comments", it) }

/** How many comments and replies [target] holds. */
internal fun StandInServer.commentTotal(target: String): Int =
    comments.getAsJsonArray(target)?.sumOf { 1 + (it.asJsonObject.getAsJsonArray("replies")?.size() ?: 0) } ?: 0

private val commentIds = AtomicLong(System.currentTimeMillis() % 100000 * 10)

/** A top-level comment and, for a reply, the reply itself; null when no such comment is left. */
private class Found(val target: String, val root: JsonObject, val reply: JsonObject?)

internal fun StandInServer.commentRoutes() {
    // The app's settings (config/get) turn the comment module on.
    data.getAsJsonObject("config")?.takeIf { !it.has("appModuleDisplay") }?.addProperty("appModuleDisplay", "{\"comment\":1}")
    data.getAsJsonArray("commentUsers")?.forEach { u ->
        if (users.none { it.get("id").asString == u.asJsonObject.get("id").asString }) users += u.asJsonObject
    }

    fun targetOf(c: Call): String = c.str("chapterId")?.takeIf { it.isNotEmpty() && !c.str("chapterIndex").isNullOrEmpty() }
        ?: c.need("entityId")

    fun list(target: String): JsonArray = comments.getAsJsonArray(target) ?: JsonArray().also { comments.add(target, it) }

    fun repliesOf(root: JsonObject): JsonArray = root.getAsJsonArray("replies") ?: JsonArray().also { root.add("replies", it) }

    fun likedBy(o: JsonObject): JsonArray = o.getAsJsonArray("likedBy") ?: JsonArray().also { o.add("likedBy", it) }

    fun find(id: String): Found? {
        for ((target, arr) in comments.entrySet()) for (e in arr.asJsonArray) {
            val root = e.asJsonObject
            if (root.get("id").asString == id) return Found(target, root, null)
            repliesOf(root).firstOrNull { it.asJsonObject.get("id").asString == id }?.let { return Found(target, root, it.asJsonObject) }
        }
        return null
    }

    fun user(id: String?): JsonObject? = users.firstOrNull { it.get("id").asString == id }

    fun score(o: JsonObject): Long = likedBy(o).size() * 10L + (o.getAsJsonArray("replies")?.size() ?: 0) * 5L

    fun time(o: JsonObject): Long = o.get("time")?.asLong ?: 0L

    /** The fields the app reads of a comment or reply, as [me] sees them. */
    fun base(o: JsonObject, me: JsonObject?): JsonObject = JsonObject().apply {
        val author = user(o.get("userId")?.asString)
        addProperty("id", o.get("id").asString)
        addProperty("userId", o.get("userId")?.asString)
        addProperty("userName", author?.get("nickname")?.asString)
        addProperty("userAvatar", author?.get("avatar")?.asString)
        addProperty("content", o.get("content")?.asString)
        addProperty("time", time(o))
        addProperty("createTimeFormat", SimpleDateFormat("MM-dd HH:mm").format(Date(time(o))))
        addProperty("likeCount", likedBy(o).size())
        addProperty("isLiked", me != null && likedBy(o).any { it.asString == me.get("id").asString })
        addProperty("score", score(o).toString())
    }

    fun replyJson(root: JsonObject, r: JsonObject, me: JsonObject?): JsonObject = base(r, me).apply {
        addProperty("parentId", root.get("id").asString)
        val to = r.get("replyToUserId")?.takeIf { !it.isJsonNull }?.asString
        addProperty("replyToUserId", to)
        addProperty("replyToUserName", user(to)?.get("nickname")?.asString)
    }

    /** A top-level comment with its first [shown] replies (at least two) and whether more follow. */
    fun commentJson(root: JsonObject, me: JsonObject?, shown: Int = 2): JsonObject = base(root, me).apply {
        val replies = repliesOf(root).map { it.asJsonObject }
        val first = replies.take(maxOf(shown, 2))
        addProperty("replyCount", replies.size)
        add("replies", JsonArray().also { a -> first.forEach { a.add(replyJson(root, it, me)) } })
        addProperty("hasMore", replies.size > first.size)
    }

    /** One page after the row [cursorId] (the first page when empty): records, next cursor, hasNext. */
    fun page(rows: List<JsonObject>, c: Call, defaultSize: Int, json: (JsonObject) -> JsonObject): JsonObject {
        val size = c.str("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: defaultSize
        val cursor = c.str("cursorId").orEmpty()
        val from = if (cursor.isEmpty()) 0 else rows.indexOfFirst { it.get("id").asString == cursor } + 1
        val pageRows = rows.drop(from).take(size)
        return JsonObject().apply {
            add("records", JsonArray().also { a -> pageRows.forEach { a.add(json(it)) } })
            addProperty("nextCursorId", pageRows.lastOrNull()?.get("id")?.asString ?: cursor)
            addProperty("nextCursorScore", pageRows.lastOrNull()?.let { score(it).toString() } ?: c.str("cursorScore").orEmpty())
            addProperty("hasNext", from + pageRows.size < rows.size)
        }
    }

    route("comment/list") { c ->
        val me = c.user
        val parentId = c.str("parentId").orEmpty()
        if (parentId.isNotEmpty()) {
            val found = find(parentId)?.takeIf { it.reply == null } ?: throw ApiError(404, "评论不存在或已删除")
            val replies = repliesOf(found.root).map { it.asJsonObject }
            page(replies, c, 20) { replyJson(found.root, it, me) }.apply { addProperty("replyCount", replies.size) }
        } else {
            val target = targetOf(c)
            val rows = list(target).map { it.asJsonObject }.let { all ->
                when (c.str("sort")) {
                    "time" -> all.sortedByDescending { time(it) }
                    "like" -> all.sortedWith(compareByDescending<JsonObject> { likedBy(it).size() }.thenByDescending { time(it) })
                    else -> all.sortedWith(compareByDescending<JsonObject> { score(it) }.thenByDescending { time(it) })
                }
            }
            page(rows, c, 10) { commentJson(it, me) }.apply { addProperty("replyCount", commentTotal(target)) }
        }
    }
    route("comment/count") { c -> commentTotal(targetOf(c)).toString() }
    route("comment/add") { c ->
        val me = c.me()
        val content = c.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw ApiError(400, "评论内容不能为空")
        if (content.length > 500) throw ApiError(400, "评论内容不能超过500字")
        val id = "c${commentIds.incrementAndGet()}"
        val comment = JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", me.get("id").asString)
            addProperty("content", content)
            addProperty("time", System.currentTimeMillis())
            add("likedBy", JsonArray())
        }
        val parentId = c.str("parentId").orEmpty()
        if (parentId.isNotEmpty()) {
            // A reply to a reply joins the same top-level comment, addressed to that reply's author.
            val found = find(parentId) ?: throw ApiError(404, "评论不存在或已删除")
            comment.addProperty("replyToUserId", found.reply?.get("userId")?.asString)
            repliesOf(found.root).add(comment)
        } else {
            comment.add("replies", JsonArray())
            list(targetOf(c)).add(comment)
        }
        id
    }
    route("comment/like") { c ->
        val me = c.me().get("id").asString
        val found = find(c.need("commentId")) ?: throw ApiError(404, "评论不存在或已删除")
        val likes = likedBy(found.reply ?: found.root)
        val mine = likes.firstOrNull { it.asString == me }
        if (mine != null) likes.remove(mine) else likes.add(me)
        if (mine == null) "1" else "0"
    }
    route("comment/delete") { c ->
        val me = c.me().get("id").asString
        val found = find(c.need("commentId")) ?: throw ApiError(404, "评论不存在或已删除")
        val row = found.reply ?: found.root
        if (row.get("userId")?.asString != me) throw ApiError(403, "只能删除自己的评论")
        if (found.reply != null) repliesOf(found.root).remove(found.reply) else list(found.target).remove(found.root)
        "ok"
    }
    route("comment/locate") { c ->
        val id = c.need("commentId")
        val found = find(id) ?: throw ApiError(404, "评论不存在或已删除")
        // A located reply comes with the replies up to it, so it shows under its comment.
        val upTo = found.reply?.let { r -> repliesOf(found.root).indexOfFirst { it === r } + 1 } ?: 2
        JsonObject().apply {
            addProperty("needDeduplicate", true)
            add("comment", commentJson(found.root, c.user, upTo))
        }
    }
}

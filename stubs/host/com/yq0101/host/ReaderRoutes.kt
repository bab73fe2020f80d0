// Part of the backend stand-in (see StandInServer.kt): reading and watching. A work's detail with its chapter
// list, manga chapter images (small generated PNGs served under /reader-img/ of the stand-in's own address),
// novel chapter text, short-drama episodes and their videos (under /reader-video/), reading progress and the
// reading reports. The works are seeded from seed-reader.json ("readerWorks"); a chapter with "refused"
// ({code, message}) is refused with that code.
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The stand-in's own address (without /api/webApp/), where its images and videos are served. */
internal val StandInServer.mediaBase: String get() = "http://127.0.0.1:$port/"

private fun StandInServer.works(): List<JsonObject> =
    (data.getAsJsonArray("readerWorks")?.map { it.asJsonObject } ?: emptyList()) + seriesWorks()

/**
 * The works of the IP series (seed-content.json's "works": type is the category, chapters carry index, pages,
 * text or duration) in the reader's form, so a work picked from a series opens in the reader.
 */
private fun StandInServer.seriesWorks(): List<JsonObject> = data.getAsJsonArray("works")?.map { it.asJsonObject }?.map { w ->
    JsonObject().apply {
        addProperty("contentId", w.str("id"))
        addProperty("title", w.str("title"))
        addProperty("description", w.str("description"))
        addProperty("categoryFirstId", w.get("type")?.asInt ?: 0)
        addProperty("creationStatus", w.get("status")?.asInt ?: 1)
        addProperty("creationStatusName", if (w.get("status")?.asInt == 2) "已完结" else "连载中")
        addProperty("popularityStr", countStr(w.get("popularity")?.asInt ?: 0))
        // Interaction: the comments and replies on the work and on its chapters.
        val targets = listOf(w.str("id")) + (w.getAsJsonArray("chapters")?.map { it.asJsonObject.str("id") } ?: emptyList())
        addProperty("interactionStr", countStr(targets.filterNotNull().sumOf { commentTotal(it) }))
        addProperty("authorId", w.str("authorId"))
        addProperty("authorName", w.str("authorName"))
        val series = data.getAsJsonArray("series")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == w.str("seriesId") }
        addProperty("color", series?.str("color") ?: "#7A7A7A")
        add("chapters", JsonArray().apply {
            w.getAsJsonArray("chapters")?.forEach { c ->
                val ch = c.asJsonObject
                add(JsonObject().apply {
                    addProperty("id", ch.str("id"))
                    addProperty("chapter", ch.get("index")?.asInt ?: 0)
                    addProperty("title", ch.str("title"))
                    ch.get("pages")?.let { add("pages", it) }
                    ch.get("text")?.let { add("content", it) }
                    ch.get("duration")?.let { add("duration", it) }
                })
            }
        })
    }
} ?: emptyList()

private fun StandInServer.work(id: String): JsonObject =
    works().firstOrNull { it.get("contentId").asString == id } ?: throw ApiError(404, "作品不存在")

private fun StandInServer.chapterById(id: String): Pair<JsonObject, JsonObject> =
    works().firstNotNullOfOrNull { w -> w.getAsJsonArray("chapters").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.let { w to it } }
        ?: throw ApiError(404, "章节不存在")

private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

/** Throws the refusal a chapter carries, if any. */
private fun refuseIfLocked(chapter: JsonObject) {
    val refused = chapter.getAsJsonObject("refused") ?: return
    throw ApiError(refused.get("code").asInt, refused.get("message").asString)
}

/** Reading progress: user id -> (work id -> last read chapter number). */
private fun StandInServer.progress(userId: String): JsonObject {
    val all = data.getAsJsonObject("readerProgress") ?: JsonObject().also { data.add("readerProgress", it) }
    return all.getAsJsonObject(userId) ?: JsonObject().also { all.add(userId, it) }
}

/** Every reading report the app sent (chapter opened, time spent), in order. */
val StandInServer.readerReports: JsonArray
    get() = data.getAsJsonArray("readerReports") ?: JsonArray().also { data.add("readerReports", it) }

private fun StandInServer.report(kind: String, c: Call, vararg keys: String) {
    readerReports.add(JsonObject().apply {
        addProperty("kind", kind)
        keys.forEach { k -> c.str(k)?.let { addProperty(k, it) } }
    })
}

/** A chapter as the list carries it: id, number and title (no text, images or video). */
private fun chapterHead(ch: JsonObject) = JsonObject().apply {
    addProperty("id", ch.get("id").asString)
    addProperty("chapter", ch.get("chapter").asInt)
    addProperty("title", ch.str("title"))
}

private fun StandInServer.videoOf(work: JsonObject, ch: JsonObject) = JsonObject().apply {
    val id = ch.get("id").asString
    addProperty("url", "${mediaBase}reader-video/$id.mp4")
    addProperty("coverImgUrl", "${mediaBase}reader-img/$id/cover.png")
    addProperty("coverSmallImgUrl", "${mediaBase}reader-img/$id/cover.png")
    addProperty("width", ch.get("width")?.asInt ?: 720)
    addProperty("height", ch.get("height")?.asInt ?: 1280)
    addProperty("duration", ch.get("duration")?.asInt ?: 60)
}

internal fun StandInServer.readerRoutes() {
    route("creation/getCreationDetailAndChapterListById") { c ->
        val work = work(c.need("creationId"))
        val detail = JsonObject()
        work.entrySet().filter { it.key != "chapters" && it.key != "color" }.forEach { (k, v) -> detail.add(k, v.deepCopy()) }
        detail.addProperty("coverImgUrl", "${mediaBase}reader-img/${work.get("contentId").asString}/cover.png")
        detail.add("creationChapterList", JsonArray().apply { work.getAsJsonArray("chapters").forEach { add(chapterHead(it.asJsonObject)) } })
        val read = c.user?.let { progress(it.get("id").asString).get(work.get("contentId").asString)?.asInt } ?: 0
        detail.addProperty("lastReadChapter", read)
        detail
    }
    route("creation/chapter/list") { c ->
        JsonArray().apply { work(c.need("creationId")).getAsJsonArray("chapters").forEach { add(chapterHead(it.asJsonObject)) } }
    }
    route("creation/chapter/info") { c ->
        val (_, ch) = chapterById(c.need("chapterId"))
        chapterHead(ch).apply { add("ratingData", ch.get("ratingData")?.deepCopy()) }
    }
    route("creationComics/chapter/getImgContentsById") { c ->
        val (work, ch) = chapterById(c.need("chapterId"))
        if (work.get("categoryFirstId").asInt != 1) throw ApiError(400, "不是漫画章节")
        refuseIfLocked(ch)
        (1..ch.get("pages").asInt).map { "${mediaBase}reader-img/${ch.get("id").asString}/$it.png" }
    }
    route("creation/textDetail") { c ->
        val work = work(c.need("creationId"))
        val number = c.need("chapter").toIntOrNull() ?: throw ApiError(400, "章节参数有误")
        val ch = work.getAsJsonArray("chapters").map { it.asJsonObject }.firstOrNull { it.get("chapter").asInt == number }
            ?: throw ApiError(404, "章节不存在")
        refuseIfLocked(ch)
        chapterHead(ch).apply { addProperty("content", ch.str("content")); addProperty("bookId", work.get("contentId").asString) }
    }
    route("creationVideo/chapter/getVideoById") { c ->
        val (work, ch) = chapterById(c.need("chapterId"))
        if (work.get("categoryFirstId").asInt != 2) throw ApiError(400, "不是短剧剧集")
        refuseIfLocked(ch)
        listOf(chapterHead(ch).apply { add("video", videoOf(work, ch)) })
    }
    route("creationMember/update") { c ->
        val work = work(c.need("creationId"))
        val number = c.need("chapter").toIntOrNull() ?: throw ApiError(400, "章节参数有误")
        if (work.getAsJsonArray("chapters").none { it.asJsonObject.get("chapter").asInt == number }) throw ApiError(404, "章节不存在")
        progress(c.me().get("id").asString).addProperty(work.get("contentId").asString, number)
        "ok"
    }
    route("creation/chapter/read") { c -> report("read", c, "creationId", "entityType", "chapterId"); "ok" }
    route("creation/chapter/view") { c -> report("view", c, "creationId", "chapterId", "sessionId", "duration"); "ok" }
    route("readingCollect/Report") { c -> report("watch", c, "bookId", "chapterId", "sessionId", "viewTime"); "ok" }
    mediaRoutes()
}

/** Images and videos under the stand-in's own address, next to its API. */
private fun StandInServer.mediaRoutes() {
    context("/reader-img/") { ex ->
        // /reader-img/<chapter or work id>/<page>.png: a page in the work's colour with one band per page number.
        val parts = ex.requestURI.path.removePrefix("/reader-img/").split('/')
        val owner = parts.getOrNull(0).orEmpty()
        val page = parts.getOrNull(1)?.removeSuffix(".png")?.toIntOrNull() ?: 0
        val work = works().firstOrNull { it.get("contentId").asString == owner }
            ?: runCatching { chapterById(owner).first }.getOrNull()
        if (work == null) {
            ex.sendResponseHeaders(404, -1); ex.close(); return@context
        }
        val bytes = pagePng(Color.decode(work.str("color") ?: "#7A7A7A"), page)
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
    context("/reader-video/") { ex ->
        // No encoder here: an episode's video is a short silent WAV (PCM, which a player can play without a codec).
        val id = ex.requestURI.path.removePrefix("/reader-video/").removeSuffix(".mp4")
        if (runCatching { chapterById(id) }.isFailure) {
            ex.sendResponseHeaders(404, -1); ex.close(); return@context
        }
        val bytes = silentWav(1)
        ex.responseHeaders.add("Content-Type", "audio/wav")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

private fun pagePng(color: Color, page: Int): ByteArray {
    val img = BufferedImage(180, 240, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = color; g.fillRect(0, 0, 180, 240)
    g.color = Color.WHITE
    for (i in 0 until page) g.fillRect(20, 20 + i * 30, 140, 16)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

private fun silentWav(seconds: Int): ByteArray {
    val rate = 8000
    val dataSize = rate * 2 * seconds
    val out = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    out.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
    out.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
    out.put("data".toByteArray()).putInt(dataSize)
    return out.array()
}

// Part of the backend stand-in (see StandInServer.kt): Home and IP series, reading and watching: coreIpSeries/*, collect/*, creationComics/*, creation/textDetail, episodes, the community feed (discover/recommendations/list) and an author's works (creation/pageRecommend).
//
// Seed (stubs/host/seed-content.json), plain keys that other areas read too:
//  - `series`: IP series {id, name, description, categories[], tags[], color (of its generated pictures),
//    popularity, engage, enableAsset, enableCreation, memberId, memberName, memberLevel,
//    ips[] {id, name, slogan, description, popularity}}; the list order is the recommended order.
//  - `works`: works of the series {id, seriesId, type (the app's categoryFirstId: 1 manga, 2 short drama,
//    3 novel), title, description, authorId, authorName, status, popularity,
//    chapters[] {id, index, title, and by type: pages (manga page count), text (novel), duration (seconds)}}.
//    Every series has one work of each type with three chapters / episodes.
//  - `merges`: picture collections shown in a series' gallery {id, seriesId, name, count}.
//  - `collects`: what users collected {id, userId, entityType (5 an IP series), entityId}; changed by collect/*.
//  - `recommendations`: ids of the works in the community feed (discover/recommendations/list), in feed order.
// Pictures are small generated PNGs at `${baseUrl}content/img/NAME.png` (one solid colour per name: a series' background in the series' colour, its other pictures in lighter shades of it).
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO

val StandInServer.series: List<JsonObject> get() = data.getAsJsonArray("series")?.map { it.asJsonObject }.orEmpty()
val StandInServer.works: List<JsonObject> get() = data.getAsJsonArray("works")?.map { it.asJsonObject }.orEmpty()
val StandInServer.collects: JsonArray get() = data.getAsJsonArray("collects") ?: JsonArray().also { data.add("collects", it) }

/** The address of the generated picture [name] (a series id with a suffix, an IP id, ...). */
fun StandInServer.imageUrl(name: String) = "${baseUrl}content/img/$name.png"

private fun JsonObject.s(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
private fun JsonObject.i(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0

/** A count as the app shows it: 12800 -> "1.3万". */
internal fun countStr(n: Int) = if (n >= 10000) String.format("%.1f万", n / 10000.0) else n.toString()

private fun StandInServer.seriesOf(id: String?): JsonObject =
    series.firstOrNull { it.s("id") == id } ?: throw ApiError(4002, "IP系列不存在或已下架")

private fun StandInServer.ipJson(series: JsonObject, ip: JsonObject) = JsonObject().apply {
    val id = ip.s("id")
    addProperty("id", id)
    addProperty("name", ip.s("name"))
    addProperty("slogan", ip.s("slogan"))
    addProperty("description", ip.s("description"))
    addProperty("avatarImgUrl", imageUrl("$id-avatar"))
    addProperty("mainImgUrl", imageUrl("$id-main"))
    addProperty("mainImgBakUrl", imageUrl("$id-bg"))
    addProperty("desImgUrl", imageUrl("$id-des"))
    addProperty("nameSloganImgUrl", imageUrl("$id-name"))
    addProperty("seriesId", series.s("id"))
    addProperty("seriesName", series.s("name"))
    addProperty("popularity", ip.i("popularity"))
    addProperty("popularityStr", countStr(ip.i("popularity")))
}

private fun StandInServer.seriesJson(s: JsonObject) = JsonObject().apply {
    val id = s.s("id")
    addProperty("ipSeriesId", id)
    addProperty("ipSeriesName", s.s("name"))
    addProperty("desc", s.s("description"))
    addProperty("coverImgUrl", imageUrl("$id-cover"))
    addProperty("popularityCount", s.i("popularity").toString())
    addProperty("popularityCountStr", countStr(s.i("popularity")))
    addProperty("engageCount", s.i("engage").toString())
    addProperty("engageCountStr", countStr(s.i("engage")))
    addProperty("ipThumbnailBorderColor", s.s("color"))
    add("categories", s.get("categories") ?: JsonArray())
    add("tags", s.get("tags") ?: JsonArray())
    addProperty("topBannerImgUrls", (1..3).joinToString(",") { imageUrl("$id-banner$it") })
    addProperty("topPreVideoUrl", "")
    addProperty("topPreVideoM3u8Url", "")
    addProperty("topPreImgUrl", imageUrl("$id-banner1"))
    addProperty("topPreBackUrl", imageUrl("$id-bg"))
    addProperty("shareOutUrl", "${baseUrl.removeSuffix("api/webApp/")}pages/ipSeries.html?id=$id")
    addProperty("sharePosterImageLink", imageUrl("$id-poster"))
    val ws = works.filter { it.s("seriesId") == id }
    addProperty("toComicId", ws.firstOrNull { it.i("type") == 1 }?.s("id").orEmpty())
    addProperty("toDramaId", ws.firstOrNull { it.i("type") == 2 }?.s("id").orEmpty())
    addProperty("toNovelId", ws.firstOrNull { it.i("type") == 3 }?.s("id").orEmpty())
    addProperty("memberName", s.s("memberName"))
    addProperty("memberAvatar", imageUrl("member-${s.s("memberId")}"))
    addProperty("relationMemberId", s.s("memberId"))
    addProperty("relationMemberName", s.s("memberName"))
    addProperty("relationMemberAvatar", imageUrl("member-${s.s("memberId")}"))
    addProperty("relationMemberLevel", s.i("memberLevel"))
    addProperty("enableAsset", s.i("enableAsset"))
    addProperty("enableCreation", s.i("enableCreation"))
    add("ipSimpleList", JsonArray().apply { s.getAsJsonArray("ips")?.forEach { add(ipJson(s, it.asJsonObject)) } })
}

/** A work as the app's NovelResponse reads it (categoryFirstId is the work's type). */
fun StandInServer.workJson(w: JsonObject) = JsonObject().apply {
    val id = w.s("id")
    addProperty("contentId", id)
    addProperty("title", w.s("title"))
    addProperty("description", w.s("description"))
    addProperty("categoryFirstId", w.i("type"))
    addProperty("categoryFirstName", when (w.i("type")) { 1 -> "漫画"; 2 -> "短剧"; else -> "小说" })
    addProperty("creationStatus", w.i("status"))
    addProperty("creationStatusName", if (w.i("status") == 2) "已完结" else "连载中")
    addProperty("authorId", w.s("authorId"))
    addProperty("authorName", w.s("authorName"))
    addProperty("authorAvatar", imageUrl("member-${w.s("authorId")}"))
    addProperty("imgUrl", imageUrl("$id-cover"))
    addProperty("imgSmallUrl", imageUrl("$id-cover"))
    addProperty("coverImgUrl", imageUrl("$id-cover"))
    addProperty("popularity", w.i("popularity"))
    addProperty("popularityStr", countStr(w.i("popularity")))
}

/** One page of [items] as the app's ApiPagerResponse reads it (pageNum from 1). */
private fun page(items: List<JsonObject>, pageNum: Int, pageSize: Int) = JsonObject().apply {
    val from = ((pageNum - 1) * pageSize).coerceAtMost(items.size)
    val to = (from + pageSize).coerceAtMost(items.size)
    add("records", JsonArray().apply { items.subList(from, to).forEach { add(it) } })
    val pages = (items.size + pageSize - 1) / pageSize
    addProperty("current", pageNum)
    addProperty("pages", pages)
    addProperty("size", pageSize)
    addProperty("total", items.size)
    addProperty("totalStr", items.size.toString())
    addProperty("hasNext", pageNum < pages)
}

private fun Call.int(name: String, default: Int) = str(name)?.toIntOrNull() ?: default

internal fun StandInServer.contentRoutes() {
    serveImages()
    // Comments are on in the app's module settings unless the config says otherwise.
    data.getAsJsonObject("config")?.takeIf { !it.has("appModuleDisplay") }?.addProperty("appModuleDisplay", "{\"comment\":1,\"message\":1}")

    route("coreIpSeries/getIpSeriesPageForApp") { c ->
        val name = c.str("seriesName").orEmpty().trim()
        val hits = series.filter { name.isEmpty() || it.s("name").contains(name) }.map { seriesJson(it) }
        page(hits, c.int("pageNum", 1), c.int("pageSize", 10))
    }
    route("coreIpSeries/getIpListBySeriesId") { c ->
        val s = seriesOf(c.need("seriesId"))
        val ips = s.getAsJsonArray("ips").map { ipJson(s, it.asJsonObject) }
        val size = c.int("pageSize", 10)
        val from = ((c.int("pageNum", 1) - 1) * size).coerceIn(0, ips.size)
        ips.subList(from, (from + size).coerceAtMost(ips.size))
    }
    route("coreIpSeries/getIpSeriesByIdIndex") { c ->
        // No id: the first series on the shelf (the home page's opening series).
        val id = c.str("ipSeriesId")?.takeIf { it.isNotEmpty() } ?: series.firstOrNull()?.s("id")
        val s = seriesOf(id)
        seriesJson(s).apply {
            if (c.str("needOtherIp") == "true") add("otherIpMap", JsonObject().apply {
                series.filter { it !== s }.forEach { o -> add(o.s("id"), JsonArray().apply { o.getAsJsonArray("ips").forEach { add(ipJson(o, it.asJsonObject)) } }) }
            })
        }
    }
    route("coreIpSeries/getIpSeriesTheme") { c ->
        val id = seriesOf(c.need("ipSeriesId")).s("id")
        JsonObject().apply {
            addProperty("id", id)
            addProperty("ipThumbnailBorderColor", seriesOf(id).s("color"))
            listOf("topSeriesName", "toChooseSeries", "toDigitalIp", "toDrawFragments", "toIpShop", "toDetail",
                "toPicAsset", "toCreation", "toTopic").forEach { addProperty(it, imageUrl("$id-$it")) }
        }
    }
    route("coreIpSeries/getIpSeriesDetailById") { c -> seriesJson(seriesOf(c.need("seriesId"))) }
    route("coreIpSeries/checkIpSeriesOnShelf") { c -> series.any { it.s("id") == c.need("seriesId") } }
    route("coreIpSeries/getRelateCreations") { c ->
        val id = seriesOf(c.need("seriesId")).s("id")
        page(works.filter { it.s("seriesId") == id }.map { workJson(it) }, c.int("pageNum", 1), c.int("pageSize", 10))
    }
    route("coreIpSeries/searchIpByName") { c ->
        val name = c.str("name").orEmpty().trim()
        val hits = series.filter { name.isEmpty() || it.s("name").contains(name) }.map { s ->
            JsonObject().apply { addProperty("id", s.s("id")); addProperty("name", s.s("name")); addProperty("avatarImgUrl", imageUrl("${s.s("id")}-cover")) }
        }
        page(hits, c.int("pageNum", 1), c.int("pageSize", 10))
    }
    // The gallery of a series: its picture collections, a page at a time by cursor (the last id shown).
    route("assets/ipAssets/listIp") { c ->
        val id = seriesOf(c.need("seriesId")).s("id")
        val all = data.getAsJsonArray("merges").map { it.asJsonObject }.filter { it.s("seriesId") == id }
        val from = c.str("cursorId")?.takeIf { it.isNotEmpty() }?.let { cur -> all.indexOfFirst { it.s("id") == cur } + 1 } ?: 0
        val size = c.int("pageSize", 10)
        val part = all.drop(from).take(size)
        JsonObject().apply {
            add("records", JsonArray().apply {
                part.forEach { m ->
                    add(JsonObject().apply {
                        addProperty("id", m.s("id"))
                        addProperty("title", m.s("name"))
                        addProperty("coverUrl", imageUrl("${m.s("id")}-cover"))
                        addProperty("assetCount", m.i("count"))
                        addProperty("assetCountFormatted", m.i("count").toString())
                        addProperty("ipName", seriesOf(id).s("name"))
                    })
                }
            })
            val more = from + part.size < all.size
            addProperty("hasNext", more)
            addProperty("nextCursorId", if (more) part.last().s("id") else "")
            addProperty("total", all.size)
        }
    }

    // The community feed: the recommended works, a page at a time; a category other than "0" keeps the works of that type.
    route("discover/recommendations/list") { c ->
        val category = c.str("categoryId")?.takeIf { it.isNotEmpty() } ?: "0"
        val feed = data.getAsJsonArray("recommendations")?.mapNotNull { id -> works.firstOrNull { it.s("id") == id.asString } }.orEmpty()
        val hits = feed.filter { category == "0" || it.i("type").toString() == category }.map { workJson(it) }
        page(hits, c.int("pageNum", 1), c.int("pageSize", 10))
    }

    // An author's works (a user page's Work tab), a page at a time.
    route("creation/pageRecommend") { c ->
        page(works.filter { it.s("authorId") == c.str("authorId") }.map { workJson(it) }, c.int("pageNum", 1), c.int("pageSize", 10))
    }

    route("collect/checkCollect") { c ->
        val me = c.me().s("id")
        val found = collects.map { it.asJsonObject }.firstOrNull {
            it.s("userId") == me && it.s("entityType") == c.need("entityType") && it.s("entityId") == c.need("entityId")
        }
        JsonObject().apply { addProperty("isCollected", found != null); addProperty("id", found?.s("id").orEmpty()) }
    }
    route("collect/addCollect") { c ->
        val me = c.me().s("id")
        val type = c.need("entityType")
        val entity = c.need("entityId")
        if (type == "5") seriesOf(entity)
        if (collects.map { it.asJsonObject }.any { it.s("userId") == me && it.s("entityType") == type && it.s("entityId") == entity }) {
            throw ApiError(400, "已收藏")
        }
        val id = "col-" + UUID.randomUUID().toString().substring(0, 8)
        collects.add(JsonObject().apply {
            addProperty("id", id); addProperty("userId", me); addProperty("entityType", type); addProperty("entityId", entity)
        })
        id
    }
    route("collect/cancelCollect") { c ->
        val me = c.me().s("id")
        val id = c.need("collectId")
        val found = collects.firstOrNull { it.asJsonObject.s("id") == id && it.asJsonObject.s("userId") == me }
            ?: throw ApiError(400, "收藏不存在")
        collects.remove(found)
        ""
    }
    route("collect/batchCancelCollect") { c ->
        val me = c.me().s("id")
        val type = c.str("entityType").orEmpty()
        collects.removeAll { it.asJsonObject.s("userId") == me && (type.isEmpty() || it.asJsonObject.s("entityType") == type) }
        true
    }
}

/** Serves the generated pictures below the stand-in's base. */
private fun StandInServer.serveImages() {
    val cache = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    context("/api/webApp/content/img/") { ex ->
        val name = ex.requestURI.path.substringAfterLast('/').removeSuffix(".png")
        val bytes = cache.getOrPut(name) { png(name) }
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/**
 * A 120x160 picture of one colour: a series' background (`-bg`) in the series' colour, its other pictures in a
 * lighter shade of it (one per name, so that they show on that background), else a colour taken from the name.
 */
private fun StandInServer.png(name: String): ByteArray {
    val owner = series.firstOrNull { name.startsWith(it.s("id") + "-") }
    val color = owner?.s("color")?.let { Color.decode(it) }?.let { c ->
        if (name.endsWith("-bg")) c else {
            val w = 0.35f + (name.hashCode() and 0xFF) / 255f * 0.4f // how much white is mixed in
            Color((c.red + (255 - c.red) * w).toInt(), (c.green + (255 - c.green) * w).toInt(), (c.blue + (255 - c.blue) * w).toInt())
        }
    } ?: Color(name.hashCode() and 0xFFFFFF)
    val img = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = color; g.fillRect(0, 0, 120, 160)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

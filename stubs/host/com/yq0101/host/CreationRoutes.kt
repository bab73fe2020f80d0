// Part of the backend stand-in (see StandInServer.kt): Creation space: creation/*, assets/*, assetsCollection/*, mobileResourceAudit/*, stats/*, browsing-history/*, uploads.
// Uploads: assets/ossToken issues temporary credentials whose host is this server; the object store's
// stand-in (path-style `/<bucket>/<key>`, as the OSS client addresses an IP endpoint) checks the request's
// signature (`Authorization: OSS <keyId>:<HMAC-SHA1>`), the security token and the size limit, keeps the file,
// and serves stored (and seeded) files back for viewing and downloads.
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

internal fun StandInServer.creationRoutes() {
    CreationStandIn(this).install()
}

/** Temporary upload credentials as issued to a user. */
internal class OssCredentials(val userId: String, val keyId: String, val secret: String, val token: String, val dir: String, val expires: Long)

internal class CreationStandIn(private val s: StandInServer) {
    private val d get() = s.data
    private val settings: JsonObject get() = d.getAsJsonObject("creationSettings")
    private val bucket: String get() = settings.get("bucket").asString
    private val maxFileBytes: Long get() = settings.get("maxFileBytes").asLong

    /** Files in the object store: key -> (content type, bytes). */
    val objects = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private val credentials = ConcurrentHashMap<String, OssCredentials>()
    /** Pre-checked uploads: token -> (user id, object key, category). */
    private val preChecked = ConcurrentHashMap<String, Triple<String, String, Int>>()
    /** Download tokens: token -> (user id, asset id). */
    private val downloads = ConcurrentHashMap<String, Pair<String, String>>()
    private val usedNonces = ConcurrentHashMap.newKeySet<String>()
    private var nextId = 1

    private fun arr(name: String): JsonArray = d.getAsJsonArray(name) ?: JsonArray().also { d.add(name, it) }
    private fun objs(name: String): List<JsonObject> = arr(name).map { it.asJsonObject }
    private fun JsonObject.s(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun JsonObject.i(name: String): Long = get(name)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    /** A list parameter: a JSON array, or the text form the app's form/query encoding gives ("[a, b]" or "a,b"). */
    private fun Call.list(name: String): List<String> {
        val v = body.get(name) ?: return emptyList()
        if (v.isJsonArray) return v.asJsonArray.map { it.asString }
        return v.asString.trim().removePrefix("[").removeSuffix("]").split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    private val ossBase: String get() = "http://127.0.0.1:${s.port}/$bucket"
    private fun fileUrl(key: String) = "$ossBase/$key"

    private fun person(id: String): JsonObject {
        val u = s.users.firstOrNull { it.s("id") == id } ?: objs("creators").firstOrNull { it.s("id") == id }
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("nickname", u?.s("nickname") ?: "")
            addProperty("avatar", u?.s("avatar") ?: "")
        }
    }

    private fun asset(id: String): JsonObject? = objs("assets").firstOrNull { it.s("id") == id }
    private fun myAsset(c: Call, id: String): JsonObject =
        asset(id)?.takeIf { it.s("creatorId") == c.me().s("id") } ?: throw ApiError(400, "作品不存在或无权操作")

    private fun reacted(userId: String, assetId: String, type: Int) =
        objs("assetReactions").any { it.s("userId") == userId && it.s("assetId") == assetId && it.i("type") == type.toLong() }

    private fun categoryName(category: Long): String = d.getAsJsonObject("menus").getAsJsonArray("assets_menu")
        .map { it.asJsonObject }.firstOrNull { it.s("id") == category.toString() }?.s("name") ?: ""

    /** An asset as the app's AssetsBean; [isTop] is its pinned flag in the list it is shown in. */
    private fun view(a: JsonObject, me: String?, isTop: String = a.s("isTop")): JsonObject = JsonObject().apply {
        val id = a.s("id")
        val url = fileUrl(a.s("file"))
        addProperty("id", id)
        addProperty("url", url)
        addProperty("thumbUrl", url)
        addProperty("previewUrl", url)
        addProperty("staticThumbUrl", url)
        addProperty("shareUrl", "http://127.0.0.1:${s.port}/pages/assets/$id")
        addProperty("copyrightType", 1)
        add("creator", person(a.s("creatorId")))
        addProperty("fileType", a.i("fileType"))
        addProperty("category", a.i("category"))
        addProperty("categoryName", categoryName(a.i("category")))
        addProperty("rejectReason", a.s("rejectReason"))
        addProperty("saleDownReason", a.s("saleDownReason"))
        addProperty("likeCount", a.i("likeCount"))
        addProperty("favoriteCount", a.i("favoriteCount"))
        addProperty("downloadCount", a.i("downloadCount"))
        addProperty("shareCount", a.i("shareCount"))
        addProperty("liked", me != null && reacted(me, id, 1))
        addProperty("favorited", me != null && reacted(me, id, 2))
        addProperty("isTop", isTop)
        addProperty("sort", a.i("sort"))
        addProperty("originWidth", 512)
        addProperty("originHeight", 512)
        addProperty("createTime", a.s("createTime"))
        objs("ips").firstOrNull { it.s("id") == a.s("ipId") }?.let { add("ip", it.deepCopy()) }
    }

    /**
     * One page of [items] after the item whose id is the cursor [cursorParam] (the first page without one), with the
     * next cursors the app keeps (id, score, pinned flag).
     */
    private fun page(c: Call, items: List<Pair<String, JsonObject>>, cursorParam: String = "cursorId", size: Int = 20): JsonObject {
        val cursor = c.str(cursorParam).orEmpty()
        val start = if (cursor.isEmpty()) 0 else items.indexOfFirst { it.first == cursor } + 1
        val pageSize = c.str("pageSize")?.toIntOrNull()?.takeIf { it > 0 } ?: size
        val records = items.drop(start).take(pageSize)
        val hasNext = start + records.size < items.size
        return JsonObject().apply {
            add("records", JsonArray().apply { records.forEach { add(it.second) } })
            addProperty("total", items.size)
            addProperty("size", pageSize)
            addProperty("hasNext", hasNext)
            val last = records.lastOrNull()?.second
            addProperty("nextCursorId", if (hasNext) records.last().first else null)
            addProperty("nextCursorScore", if (hasNext) last?.get("sort")?.asString else null)
            addProperty("nextCursorIsTop", if (hasNext) last?.get("isTop")?.asString else null)
        }
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())

    fun install() {
        // Menus of the screens that ask config/tabs for a code (the gallery's categories, the history tabs);
        // without a code (or an unknown one) it is the main screen's tabs, as before.
        s.route("config/tabs") { c -> c.str("code")?.let { d.getAsJsonObject("menus")?.get(it) } ?: d.getAsJsonArray("tabs") }
        auditRoutes()
        uploadRoutes()
        assetRoutes()
        collectionRoutes()
        detailRoutes()
        objectStore()
    }

    // ─── Audit centre and dashboard ─────────────────────────────────────────────────────────

    private fun mine(c: Call) = objs("assets").filter { it.s("creatorId") == c.me().s("id") }

    private fun auditRoutes() {
        s.route("mobileResourceAudit/statistics") { c ->
            val mine = mine(c)
            val limit = settings.get("uploadAssetsLimit").asInt
            val auditing = mine.count { it.i("auditStatus") == 0L }
            JsonObject().apply {
                addProperty("auditingNum", auditing)
                addProperty("passAudited", mine.count { it.i("auditStatus") == 1L }.toString())
                addProperty("rejectNum", mine.count { it.i("auditStatus") == 2L }.toString())
                addProperty("uploadAssetsLimit", limit)
                addProperty("remainingAssetsLimit", limit - auditing)
            }
        }
        // auditStatus 0 under review, 1 passed, 2 rejected; "" with saleStatus 1 the ones taken off the shelves.
        s.route("mobileResourceAudit/list") { c ->
            val me = c.me().s("id")
            val status = c.str("auditStatus").orEmpty()
            val items = mine(c).filter { !it.has("auditCleared") }
                .filter { if (status.isNotEmpty()) it.s("auditStatus") == status else c.str("saleStatus") == "1" && it.i("saleStatus") == 1L }
                .sortedByDescending { it.s("createTime") }
                .map { it.s("id") to view(it, me) }
            page(c, items)
        }
        s.route("mobileResourceAudit/clearAuditRecordByIds") { c ->
            val ids = c.list("ids").ifEmpty { throw ApiError(400, "请选择要清除的记录") }
            ids.forEach { myAsset(c, it).addProperty("auditCleared", true) }
            "ok"
        }
    }

    // ─── Uploads ────────────────────────────────────────────────────────────────────────────

    private fun uploadRoutes() {
        s.route("assets/ossToken") { c ->
            val me = c.me().s("id")
            val auditing = mine(c).count { it.i("auditStatus") == 0L }
            if (auditing >= settings.get("uploadAssetsLimit").asInt) throw ApiError(400, "待审核作品已达上限")
            val cred = OssCredentials(me, "STS." + UUID.randomUUID().toString().replace("-", "").take(16),
                UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString(),
                "works/$me/${c.str("type") ?: "0"}", System.currentTimeMillis() + 3600_000)
            credentials[cred.keyId] = cred
            val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
            JsonObject().apply {
                addProperty("accessKeyId", cred.keyId)
                addProperty("accessKeySecret", cred.secret)
                addProperty("securityToken", cred.token)
                addProperty("expiration", iso.format(Date(cred.expires)))
                addProperty("bucket", bucket)
                addProperty("dir", cred.dir)
                addProperty("host", "http://127.0.0.1:${s.port}")
                addProperty("region", "oss-local")
                addProperty("maxFileBytes", maxFileBytes.toString())
                addProperty("policy", "")
                addProperty("signature", "")
                addProperty("callback", "")
            }
        }
        // The app hands in the stored file's address once the upload is done; the file must be in the store.
        s.route("assets/preCheck") { c ->
            val me = c.me().s("id")
            val url = c.need("url")
            // The address is the credentials' host and the object's key (with or without the bucket).
            val key = url.substringAfter("http://127.0.0.1:${s.port}/", "").removePrefix("$bucket/")
            if (key.isEmpty() || !objects.containsKey(key)) throw ApiError(400, "文件未上传成功")
            if (!key.startsWith("works/$me/")) throw ApiError(403, "无权使用该文件")
            val token = UUID.randomUUID().toString()
            preChecked[token] = Triple(me, key, c.str("category")?.toIntOrNull() ?: 0)
            JsonObject().apply {
                addProperty("token", token)
                addProperty("thumbUrl", fileUrl(key))
                addProperty("expiresIn", "1800")
            }
        }
        s.route("assets/delPreCheck") { c ->
            val me = c.me().s("id")
            c.list("tokens").forEach { t -> if (preChecked[t]?.first == me) preChecked.remove(t)?.let { objects.remove(it.second) } }
            "ok"
        }
        // Publishing turns the pre-checked uploads into works under review.
        s.route("assets/publish") { c ->
            val me = c.me().s("id")
            val tokens = c.list("tokens").ifEmpty { throw ApiError(400, "请先上传作品") }
            val found = tokens.map { preChecked[it]?.takeIf { p -> p.first == me } ?: throw ApiError(400, "上传已失效，请重新上传") }
            val ipId = c.str("ipId").orEmpty()
            found.forEach { (_, key, category) ->
                val ext = key.substringAfterLast('.', "").lowercase()
                arr("assets").add(JsonObject().apply {
                    addProperty("id", "u${nextId++}")
                    addProperty("creatorId", me)
                    addProperty("ipId", ipId)
                    addProperty("file", key)
                    addProperty("fileType", when (ext) { "gif" -> 2; "mp4", "mov" -> 3; else -> 1 })
                    addProperty("category", category)
                    addProperty("auditStatus", 0)
                    addProperty("saleStatus", 0)
                    addProperty("isTop", "0")
                    addProperty("sort", (objs("assets").maxOfOrNull { it.i("sort") } ?: 0) + 1)
                    addProperty("likeCount", 0); addProperty("favoriteCount", 0)
                    addProperty("downloadCount", 0); addProperty("shareCount", 0)
                    addProperty("createTime", now())
                })
            }
            tokens.forEach { preChecked.remove(it) }
            "ok"
        }
    }

    // ─── A creator's works: lists, pin, order, delete ───────────────────────────────────────

    /** Works shown in a gallery: passed and on sale, pinned first, then by sort (highest first). */
    private fun gallery(creatorId: String) = objs("assets")
        .filter { it.s("creatorId") == creatorId && it.i("auditStatus") == 1L && it.i("saleStatus") == 0L }
        .sortedWith(compareByDescending<JsonObject> { it.s("isTop") == "1" }.thenByDescending { it.i("sort") })

    private fun collection(id: String?): JsonObject? = objs("assetCollections").firstOrNull { it.s("id") == id }
    private fun myCollection(c: Call, id: String?): JsonObject =
        collection(id)?.takeIf { it.s("creatorId") == c.me().s("id") } ?: throw ApiError(400, "合集不存在")
    private fun items(col: JsonObject): JsonArray = col.getAsJsonArray("items")

    /** Moves [id] between [pre] and [next] (either may be empty) in [order] and renumbers sort from the top. */
    private fun reorder(order: List<JsonObject>, idOf: (JsonObject) -> String, id: String, pre: String, next: String) {
        val list = order.toMutableList()
        val moved = list.firstOrNull { idOf(it) == id } ?: throw ApiError(400, "作品不存在")
        list.remove(moved)
        val at = when {
            pre.isNotEmpty() -> list.indexOfFirst { idOf(it) == pre } + 1
            next.isNotEmpty() -> list.indexOfFirst { idOf(it) == next }.coerceAtLeast(0)
            else -> list.size
        }
        list.add(at.coerceIn(0, list.size), moved)
        list.forEachIndexed { i, o -> o.addProperty("sort", list.size - i) }
    }

    private fun assetRoutes() {
        val list: (Call) -> Any? = { c ->
            val me = c.user?.s("id")
            val creator = c.str("creatorId")?.takeIf { it.isNotEmpty() } ?: c.me().s("id")
            val excluded = collection(c.str("excludeCollectionId"))?.let { col -> items(col).map { it.asJsonObject.s("assetId") }.toSet() } ?: emptySet()
            val category = c.str("category").orEmpty().takeIf { it != "-99" }.orEmpty()
            val items = gallery(creator)
                .filter { it.s("id") !in excluded }
                .filter { category.isEmpty() || it.s("category") == category }
                .filter { c.str("fileType").isNullOrEmpty() || it.s("fileType") == c.str("fileType") }
                .filter { c.str("isTop").isNullOrEmpty() || it.s("isTop") == c.str("isTop") }
                .map { it.s("id") to view(it, me) }
            page(c, items)
        }
        s.route("assets/myList", list)
        s.route("assets/creator/list", list)
        s.route("assets/topAsset") { c ->
            val top = (mine(c).maxOfOrNull { it.i("sort") } ?: 0) + 1
            c.list("assetIds").forEach { myAsset(c, it).apply { addProperty("isTop", "1"); addProperty("sort", top) } }
            "ok"
        }
        s.route("assets/cancelTopAsset") { c ->
            c.list("assetIds").forEach { myAsset(c, it).addProperty("isTop", "0") }
            "ok"
        }
        s.route("assets/bottomAsset") { c ->
            val bottom = (mine(c).minOfOrNull { it.i("sort") } ?: 0) - 1
            c.list("assetIds").forEach { myAsset(c, it).apply { addProperty("isTop", "0"); addProperty("sort", bottom) } }
            "ok"
        }
        s.route("assets/deleteBatch") { c ->
            val ids = c.list("assetIds").ifEmpty { throw ApiError(400, "请选择作品") }
            ids.forEach { myAsset(c, it) }
            arr("assets").removeAll { it.asJsonObject.s("id") in ids }
            objs("assetCollections").forEach { col -> items(col).removeAll { it.asJsonObject.s("assetId") in ids } }
            arr("assetReactions").removeAll { it.asJsonObject.s("assetId") in ids }
            "ok"
        }
        s.route("assets/sortAsset") { c ->
            reorder(gallery(c.me().s("id")), { it.s("id") }, c.need("assetId"), c.str("preAssetId").orEmpty(), c.str("nextAssetId").orEmpty())
            "ok"
        }
    }

    // ─── Merges (collections) ───────────────────────────────────────────────────────────────

    private fun collectionItems(col: JsonObject) = items(col).map { it.asJsonObject }
        .filter { asset(it.s("assetId")) != null }
        .sortedWith(compareByDescending<JsonObject> { it.s("isTop") == "1" }.thenByDescending { it.i("sort") })

    private fun mergeView(col: JsonObject, me: String?): JsonObject = JsonObject().apply {
        val shown = collectionItems(col)
        addProperty("id", col.s("id"))
        addProperty("name", col.s("name"))
        addProperty("assetTotal", shown.size)
        addProperty("assetTotalFormatted", shown.size.toString())
        addProperty("isPublic", 1)
        addProperty("createTime", col.s("createTime"))
        addProperty("coverUrl", shown.firstOrNull()?.let { fileUrl(asset(it.s("assetId"))!!.s("file")) } ?: "")
        add("previewAssets", JsonArray().apply { shown.take(3).forEach { add(view(asset(it.s("assetId"))!!, me, it.s("isTop"))) } })
    }

    private fun checkName(c: Call, except: String?): String {
        val name = c.str("name")?.trim().orEmpty()
        if (name.isEmpty()) throw ApiError(400, "请输入合集名称")
        if (name.length > 20) throw ApiError(400, "合集名称不能超过20个字")
        if (objs("assetCollections").any { it.s("creatorId") == c.me().s("id") && it.s("name") == name && it.s("id") != except }) {
            throw ApiError(400, "合集名称已存在")
        }
        return name
    }

    private fun collectionRoutes() {
        val list: (Call) -> Any? = { c ->
            val me = c.user?.s("id")
            val creator = c.str("creatorId")?.takeIf { it.isNotEmpty() } ?: c.me().s("id")
            val items = objs("assetCollections").filter { it.s("creatorId") == creator }
                .sortedByDescending { it.i("sort") }
                .map { it.s("id") to mergeView(it, me) }
            page(c, items)
        }
        s.route("assetsCollection/myList", list)
        s.route("assetsCollection/creator/list", list)
        s.route("assetsCollection/create") { c ->
            val me = c.me().s("id")
            val name = checkName(c, null)
            if (objs("assetCollections").count { it.s("creatorId") == me } >= settings.get("collectionLimit").asInt) {
                throw ApiError(400, "合集数量已达上限")
            }
            val id = "c${System.nanoTime() % 1_000_000}${nextId++}"
            arr("assetCollections").add(JsonObject().apply {
                addProperty("id", id)
                addProperty("creatorId", me)
                addProperty("name", name)
                addProperty("sort", (objs("assetCollections").maxOfOrNull { it.i("sort") } ?: 0) + 1)
                addProperty("createTime", now())
                add("items", JsonArray())
            })
            id
        }
        s.route("assetsCollection/updateName") { c ->
            val col = myCollection(c, c.need("id"))
            col.addProperty("name", checkName(c, col.s("id")))
            "ok"
        }
        s.route("assetsCollection/delete") { c ->
            val ids = c.list("ids").ifEmpty { throw ApiError(400, "请选择合集") }
            ids.forEach { myCollection(c, it) }
            arr("assetCollections").removeAll { it.asJsonObject.s("id") in ids }
            "ok"
        }
        s.route("assetsCollection/sort") { c ->
            val ids = c.list("ids")
            ids.forEachIndexed { i, id -> myCollection(c, id).addProperty("sort", ids.size - i) }
            "ok"
        }
        // Adds the creator's own works to the merge (those already in it stay where they are).
        s.route("assetsCollection/editRelation") { c ->
            val col = myCollection(c, c.need("collectionId"))
            val ids = c.list("assetIds").ifEmpty { throw ApiError(400, "请选择作品") }
            var top = (collectionItems(col).maxOfOrNull { it.i("sort") } ?: 0)
            ids.forEach { id ->
                myAsset(c, id)
                if (items(col).none { it.asJsonObject.s("assetId") == id }) {
                    items(col).add(JsonObject().apply { addProperty("assetId", id); addProperty("isTop", "0"); addProperty("sort", ++top) })
                }
            }
            "ok"
        }
        s.route("assetsCollection/assetsByCursor") { c ->
            val me = c.user?.s("id")
            val col = collection(c.need("collectionId")) ?: throw ApiError(400, "合集不存在")
            val items = collectionItems(col)
                .filter { c.str("isTop").isNullOrEmpty() || it.s("isTop") == c.str("isTop") }
                .filter { c.str("fileType").isNullOrEmpty() || asset(it.s("assetId"))!!.s("fileType") == c.str("fileType") }
                .map { it.s("assetId") to view(asset(it.s("assetId"))!!, me, it.s("isTop")) }
            page(c, items)
        }
        fun inMerge(c: Call, change: (JsonObject, List<JsonObject>) -> Unit) {
            val col = myCollection(c, c.need("collectionId"))
            val ids = c.list("assetIds").ifEmpty { throw ApiError(400, "请选择作品") }
            val chosen = ids.map { id -> items(col).map { it.asJsonObject }.firstOrNull { it.s("assetId") == id } ?: throw ApiError(400, "作品不在合集中") }
            chosen.forEach { change(it, collectionItems(col)) }
        }
        s.route("assetsCollection/topAsset") { c ->
            inMerge(c) { item, all -> item.addProperty("isTop", "1"); item.addProperty("sort", (all.maxOfOrNull { it.i("sort") } ?: 0) + 1) }
            "ok"
        }
        s.route("assetsCollection/cancelTopAsset") { c -> inMerge(c) { item, _ -> item.addProperty("isTop", "0") }; "ok" }
        s.route("assetsCollection/bottomAsset") { c ->
            inMerge(c) { item, all -> item.addProperty("isTop", "0"); item.addProperty("sort", (all.minOfOrNull { it.i("sort") } ?: 0) - 1) }
            "ok"
        }
        s.route("assetsCollection/removeAssets") { c ->
            val col = myCollection(c, c.need("collectionId"))
            val ids = c.list("assetIds").ifEmpty { throw ApiError(400, "请选择作品") }
            items(col).removeAll { it.asJsonObject.s("assetId") in ids }
            "ok"
        }
        s.route("assetsCollection/sortAsset") { c ->
            val col = myCollection(c, c.need("collectionId"))
            reorder(collectionItems(col), { it.s("assetId") }, c.need("assetId"), c.str("preAssetId").orEmpty(), c.str("nextAssetId").orEmpty())
            "ok"
        }
    }

    // ─── Asset detail: view, download, like / favourite, history, consumption stats ─────────

    private fun detailRoutes() {
        s.route("assets/detail") { c ->
            val me = c.me().s("id")
            val a = asset(c.need("assetsId")) ?: throw ApiError(404, "作品不存在或已下架")
            if (a.s("creatorId") != me && (a.i("auditStatus") != 1L || a.i("saleStatus") != 0L)) throw ApiError(404, "作品不存在或已下架")
            if (c.str("addHistory") == "true") {
                arr("browsingHistory").removeAll { it.asJsonObject.let { h -> h.s("userId") == me && h.s("entityId") == a.s("id") } }
                arr("browsingHistory").add(JsonObject().apply {
                    addProperty("userId", me); addProperty("entityType", "3"); addProperty("entityId", a.s("id"))
                    addProperty("viewTime", System.currentTimeMillis())
                })
            }
            val top = collection(c.str("collectionId"))?.let { col -> items(col).map { it.asJsonObject }.firstOrNull { it.s("assetId") == a.s("id") }?.s("isTop") }
            view(a, me, top ?: a.s("isTop"))
        }
        s.route("assets/downUrl") { c ->
            val me = c.me().s("id")
            val a = asset(c.need("assetsId"))?.takeIf { it.i("auditStatus") == 1L || it.s("creatorId") == me } ?: throw ApiError(404, "作品不存在或已下架")
            val token = UUID.randomUUID().toString()
            downloads[token] = me to a.s("id")
            JsonObject().apply { addProperty("url", fileUrl(a.s("file"))); addProperty("token", token); addProperty("fileType", a.s("fileType")) }
        }
        // Counts a finished download once per token that assets/downUrl gave.
        s.route("assets/downloadConfirm") { c ->
            val me = c.me().s("id")
            val (user, id) = downloads.remove(c.need("token")) ?: throw ApiError(400, "下载凭证无效")
            if (user != me || id != c.need("assetsId")) throw ApiError(400, "下载凭证无效")
            val a = asset(id) ?: throw ApiError(404, "作品不存在")
            a.addProperty("downloadCount", a.i("downloadCount") + 1)
            JsonObject().apply { addProperty("downloadCount", a.i("downloadCount")) }
        }
        // type 1 like, 2 favourite; operate 1 adds, 0 cancels.
        s.route("assets/likeOrFavorite") { c ->
            val me = c.me().s("id")
            val a = asset(c.need("assetsId")) ?: throw ApiError(404, "作品不存在")
            val type = c.need("type").toInt()
            val counter = if (type == 1) "likeCount" else "favoriteCount"
            val had = reacted(me, a.s("id"), type)
            if (c.need("operate") == "1" && !had) {
                arr("assetReactions").add(JsonObject().apply {
                    addProperty("userId", me); addProperty("assetId", a.s("id")); addProperty("type", type); addProperty("time", System.currentTimeMillis())
                })
                a.addProperty(counter, a.i(counter) + 1)
            } else if (c.need("operate") == "0" && had) {
                arr("assetReactions").removeAll { it.asJsonObject.let { r -> r.s("userId") == me && r.s("assetId") == a.s("id") && r.i("type") == type.toLong() } }
                a.addProperty(counter, maxOf(0, a.i(counter) - 1))
            }
            "ok"
        }
        s.route("assets/favoriteOrLikeList") { c ->
            val me = c.me().s("id")
            val type = c.need("type")
            val items = objs("assetReactions").filter { it.s("userId") == me && it.s("type") == type }
                .sortedByDescending { it.i("time") }
                .mapNotNull { r -> asset(r.s("assetId"))?.let { r.s("assetId") to view(it, me) } }
            page(c, items, size = 10)
        }
        s.route("assets/batchCancelLikeOrFavorite") { c ->
            val me = c.me().s("id")
            val type = c.need("type")
            objs("assetReactions").filter { it.s("userId") == me && it.s("type") == type }.forEach { r ->
                asset(r.s("assetId"))?.let { a -> val k = if (type == "1") "likeCount" else "favoriteCount"; a.addProperty(k, maxOf(0, a.i(k) - 1)) }
            }
            arr("assetReactions").removeAll { it.asJsonObject.let { r -> r.s("userId") == me && r.s("type") == type } }
            "ok"
        }
        s.route("browsing-history/list") { c ->
            val me = c.me().s("id")
            val type = c.str("entityType").orEmpty()
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
            val items = objs("browsingHistory").filter { it.s("userId") == me && (type.isEmpty() || it.s("entityType") == type) }
                .sortedByDescending { it.i("viewTime") }
                .mapNotNull { h ->
                    val a = asset(h.s("entityId")) ?: return@mapNotNull null
                    (h.s("entityId") + "@" + h.s("viewTime")) to view(a, me).apply {
                        addProperty("authorId", a.s("creatorId"))
                        addProperty("entityType", h.s("entityType").toIntOrNull() ?: 3)
                        addProperty("intro", "")
                        addProperty("title", categoryName(a.i("category")))
                        addProperty("rating", "")
                        addProperty("ratingActive", false)
                        addProperty("viewCount", "0")
                        addProperty("viewTime", fmt.format(Date(h.i("viewTime"))))
                    }
                }
            page(c, items, cursorParam = "lastUpdateTime", size = 10)
        }
        // Consumption events are signed: x-signature = hex SHA-256 of the form's parameters sorted by name,
        // with nonce (= timestamp) among them and the shared key appended as key=...; each nonce counts once.
        s.route("stats/consumption/report") { c ->
            val ts = c.need("timestamp")
            val params = c.body.entrySet().filter { it.key != "key" && it.key != "nonce" }.associate { it.key to it.value.asString }.toMutableMap()
            params["nonce"] = ts
            val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + settings.get("signingKey").asString
            val expected = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
            if (c.headers["x-signature"] != expected) throw ApiError(401, "签名校验失败")
            if (kotlin.math.abs(System.currentTimeMillis() - (ts.toLongOrNull() ?: 0)) > 300_000) throw ApiError(401, "请求已过期")
            if (!usedNonces.add(ts + ":" + c.str("sessionId") + ":" + c.str("event"))) throw ApiError(409, "重复上报")
            arr("consumptionReports").add(JsonObject().apply {
                addProperty("userId", c.user?.s("id") ?: "")
                params.forEach { (k, v) -> addProperty(k, v) }
            })
            JsonObject()
        }
    }

    // ─── The object store's stand-in ────────────────────────────────────────────────────────

    private fun objectStore() {
        // The backend's HTTP server also answers the bucket's path (where the OSS client sends an IP endpoint's requests).
        s.context("/$bucket/") { ex -> try { oss(ex) } catch (e: Exception) { e.printStackTrace(); ex.sendResponseHeaders(500, -1); ex.close() } }
    }

    private fun ossError(ex: HttpExchange, status: Int, code: String, message: String) {
        println("[oss] ${ex.requestMethod} ${ex.requestURI.path} refused: $code $message")
        val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$message</Message>" +
            "<RequestId>${UUID.randomUUID()}</RequestId><HostId>127.0.0.1</HostId></Error>"
        val bytes = xml.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/xml")
        ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun oss(ex: HttpExchange) {
        val key = java.net.URLDecoder.decode(ex.requestURI.rawPath.removePrefix("/$bucket/"), "UTF-8")
        println("[oss] ${ex.requestMethod} /$bucket/$key")
        // Only GET, HEAD and PUT are answered here; anything else gets 405. Real OSS also accepts
        // POST for form uploads and multipart uploads.
        when (ex.requestMethod) {
            "GET", "HEAD" -> {
                // A Range header is ignored and the whole object is always sent with 200, unlike
                // OSS, which answers a range with 206 and only the requested bytes.
                val (type, bytes) = objects[key] ?: seededFile(key) ?: return ossError(ex, 404, "NoSuchKey", "The specified key does not exist.")
                ex.responseHeaders.add("Content-Type", type)
                // HEAD answers with the content type only. OSS also gives the object's
                // Content-Length and ETag.
                if (ex.requestMethod == "HEAD") { ex.sendResponseHeaders(200, -1); ex.close(); return }
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            "PUT" -> {
                val h = ex.requestHeaders
                val auth = h.getFirst("Authorization").orEmpty()
                val keyId = auth.removePrefix("OSS ").substringBefore(':')
                val cred = credentials[keyId] ?: return ossError(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.")
                if (System.currentTimeMillis() > cred.expires) return ossError(ex, 403, "InvalidAccessKeyId", "The security token you provided has expired.")
                if (h.getFirst("x-oss-security-token") != cred.token) return ossError(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid.")
                val ossHeaders = h.entries.filter { it.key.lowercase().startsWith("x-oss-") }
                    .map { it.key.lowercase() to it.value.first().trim() }.sortedBy { it.first }.joinToString("") { "${it.first}:${it.second}\n" }
                // The canonical resource here is only the bucket and key. OSS also appends signed
                // sub-resources of the query, such as acl or uploads. The Date header only enters
                // the signature and is never checked for age, whereas OSS refuses a request whose
                // time is too far from its own with RequestTimeTooSkewed.
                val canonical = "PUT\n${h.getFirst("Content-MD5").orEmpty()}\n${h.getFirst("Content-Type").orEmpty()}\n${h.getFirst("Date").orEmpty()}\n" +
                    ossHeaders + "/$bucket/$key"
                val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(cred.secret.toByteArray(), "HmacSHA1")) }
                val expected = Base64.getEncoder().encodeToString(mac.doFinal(canonical.toByteArray()))
                if (auth.substringAfter(':') != expected) return ossError(ex, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.")
                if (!key.startsWith(cred.dir + "/")) return ossError(ex, 403, "AccessDenied", "You have no right to access this object.")
                val length = h.getFirst("Content-Length")?.toLongOrNull() ?: -1
                if (length > maxFileBytes) return ossError(ex, 400, "EntityTooLarge", "Your proposed upload exceeds the maximum allowed size.")
                // A Content-MD5 header is only part of the signature and is not compared with the
                // body, unlike OSS, which refuses a mismatch with InvalidDigest.
                val bytes = ex.requestBody.readBytes()
                if (bytes.size > maxFileBytes) return ossError(ex, 400, "EntityTooLarge", "Your proposed upload exceeds the maximum allowed size.")
                objects[key] = (h.getFirst("Content-Type") ?: "application/octet-stream") to bytes
                println("[oss] stored $key (${bytes.size} bytes)")
                val etag = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
                ex.responseHeaders.add("ETag", "\"$etag\"")
                ex.responseHeaders.add("x-oss-request-id", UUID.randomUUID().toString())
                ex.sendResponseHeaders(200, -1)
                ex.close()
            }
            else -> ossError(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.")
        }
    }

    /** The seed's works are plain coloured squares, one colour per work. */
    private fun seededFile(key: String): Pair<String, ByteArray>? {
        if (objs("assets").none { it.s("file") == key }) return null
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(key.hashCode() or 0x404040)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "png", out)
        return "image/png" to out.toByteArray().also { objects[key] = "image/png" to it }
    }
}

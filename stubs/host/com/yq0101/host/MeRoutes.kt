// Part of the backend stand-in (see StandInServer.kt): Me and settings: me/* profile edits, account, QR code.
package com.yq0101.host

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.UUID
import javax.imageio.ImageIO

/** State of this area, kept per server (each test starts its own). */
private class MeState {
    val uploads: MutableList<Triple<String, String, String>> = Collections.synchronizedList(ArrayList())
    val crashReports: MutableList<Int> = Collections.synchronizedList(ArrayList())
}

private val states = java.util.WeakHashMap<StandInServer, MeState>()
private val StandInServer.meState: MeState get() = synchronized(states) { states.getOrPut(this) { MeState() } }

/** Files taken by file/upload, in order: (user id, folder, URL handed back). */
val StandInServer.uploads: MutableList<Triple<String, String, String>> get() = meState.uploads

/** Crash reports that reached crash/upload (their size in bytes). */
val StandInServer.crashReports: MutableList<Int> get() = meState.crashReports

internal fun StandInServer.meRoutes() {
    // More accounts of the seed's people (seed-me.json): a phone may hold several. One joins the
    // signed-in users when it is first switched to (so the seed's user count stays as it was).
    val accounts = { users + (data.getAsJsonArray("meAccounts")?.map { it.asJsonObject } ?: emptyList()).filter { a -> users.none { it.get("id").asString == a.get("id").asString } } }

    route("me/update") { c ->
        val me = c.me()
        c.str("nickname")?.let { raw ->
            val nickname = raw.trim()
            if (nickname.isEmpty()) throw ApiError(400, "昵称不能为空")
            if (nickname.length !in 2..12) throw ApiError(400, "昵称长度为2-12个字符")
            me.addProperty("nickname", nickname)
        }
        c.str("uniqueCode")?.let { code ->
            if (!Regex("[A-Za-z0-9_]{6,12}").matches(code)) throw ApiError(400, "元气号为6-12位字母、数字或下划线")
            if (users.any { it !== me && it.get("uniqueCode")?.asString.equals(code, ignoreCase = true) }) {
                throw ApiError(400, "该元气号已被使用")
            }
            me.addProperty("uniqueCode", code)
        }
        c.str("bio")?.let { bio ->
            if (bio.length > 100) throw ApiError(400, "简介最多100个字符")
            me.addProperty("bio", bio)
        }
        c.str("gender")?.let { gender ->
            if (gender !in listOf("0", "1", "2")) throw ApiError(400, "性别不正确")
            me.addProperty("gender", gender)
        }
        c.str("birthday")?.let { birthday ->
            val date = runCatching { java.time.LocalDate.parse(birthday) }.getOrNull()
            if (date == null || date.isAfter(java.time.LocalDate.now())) throw ApiError(400, "生日不正确")
            me.addProperty("birthday", birthday)
        }
        c.str("avatar")?.let { avatar ->
            if (uploads.none { it.first == me.get("id").asString && it.third == avatar }) throw ApiError(400, "头像未上传")
            me.addProperty("avatar", avatar)
        }
        // The privacy setting belongs to the field sent with it: gender's public flag, or birthday's
        // public flag with whether age, star sign and zodiac show. A user's first one starts from
        // the defaults the app shows without one (the birthday private, the rest shown).
        c.str("privacySetting")?.let { raw ->
            val p = gson.fromJson(raw, JsonObject::class.java)
            val setting = me.getAsJsonObject("setting") ?: JsonObject().apply {
                addProperty("birthdayPublic", false)
                listOf("genderPublic", "showAge", "showConstellation", "showZodiac").forEach { addProperty(it, true) }
                me.add("setting", this)
            }
            if (c.str("gender") != null) setting.add("genderPublic", p.get("showPublic"))
            if (c.str("birthday") != null) {
                setting.add("birthdayPublic", p.get("showPublic"))
                listOf("showAge", "showConstellation", "showZodiac").forEach { k -> setting.add(k, p.get(k)) }
            }
        }
        profile(me)
    }

    // Multipart upload of one file; the answer is the address the file is kept at.
    route("file/upload") { c ->
        val me = c.me()
        val type = c.headers["content-type"] ?: ""
        val size = c.headers["content-length"]?.toIntOrNull() ?: 0
        if (!type.startsWith("multipart/form-data") || size <= 0) throw ApiError(400, "请选择文件")
        val folder = c.str("foldersPrefix") ?: "avatar"
        val url = "http://127.0.0.1:$port/pages/$folder/${UUID.randomUUID()}.jpg"
        uploads += Triple(me.get("id").asString, folder, url)
        url
    }

    // The accounts that share the signed-in person's phone; `current` marks the one in use.
    route("me/associatedAccounts") { c ->
        val me = c.me()
        JsonArray().apply {
            accounts().filter { it.get("phone")?.asString == me.get("phone")?.asString && it.get("nickname")?.asString?.isNotEmpty() == true }
                .forEach { u ->
                    add(JsonObject().apply {
                        addProperty("accountId", u.get("id").asString)
                        listOf("nickname", "uniqueCode", "avatar", "seriesId", "seriesName").forEach { k -> u.get(k)?.let { v -> add(k, v) } }
                        addProperty("level", u.get("level")?.asInt ?: 1)
                        addProperty("current", u === me)
                    })
                }
        }
    }

    // Switches to another account of the same person: a new session for it, the old one ends.
    route("me/switchAccount") { c ->
        val me = c.me()
        val target = accounts().firstOrNull { it.get("id").asString == c.need("targetAccountId") }
        if (target == null || target.get("phone")?.asString != me.get("phone")?.asString) throw ApiError(400, "无法切换到该账号")
        if (target !in users) users += target
        val oldId = me.get("id").asString
        accessTokens.entries.removeIf { it.value == oldId }
        refreshTokens.entries.removeIf { it.value == oldId }
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = target.get("id").asString
        refreshTokens[refresh] = target.get("id").asString
        target.deepCopy().apply {
            addProperty("accessToken", access)
            addProperty("refreshToken", refresh)
            addProperty("expiresIn", 7200)
            addProperty("isNewUser", false)
        }
    }

    // Which sign-in ways the account has: its phone and the WeChat account bound to that phone.
    route("me/getIsBindDetail") { c ->
        val me = c.me()
        val phone = me.get("phone")?.asString ?: ""
        val bound = data.getAsJsonObject("wechat")?.entrySet()?.any { it.value.asString == phone } == true
        JsonObject().apply {
            addProperty("phone", phone)
            addProperty("wechatName", if (bound) data.getAsJsonObject("wechatNames")?.get(phone)?.asString ?: "微信用户" else NOT_BOUND)
        }
    }

    // The member's card code: a PNG (Base64) drawn from the member's card address, one module a bit.
    route("me/getQrCode") { c ->
        c.me()
        val id = c.str("memberId")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "缺少参数 memberId")
        val member = users.firstOrNull { it.get("id").asString == id } ?: throw ApiError(404, "用户不存在")
        cardCode("yq0101://member/${member.get("id").asString}")
    }

    // Crash reports of the crash-report SDK.
    route("crash/upload") { c ->
        crashReports += c.headers["content-length"]?.toIntOrNull() ?: 0
        "ok"
    }
}

private fun cardCode(text: String): String {
    val bits = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
    val n = 21
    val cell = 8
    val img = BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color.WHITE; g.fillRect(0, 0, n * cell, n * cell)
    g.color = Color.BLACK
    for (y in 0 until n) for (x in 0 until n) {
        val finder = (x < 7 || x >= n - 7) && y < 7 || x < 7 && y >= n - 7
        val on = if (finder) {
            val fx = if (x >= n - 7) x - (n - 7) else x
            val fy = if (y >= n - 7) y - (n - 7) else y
            fx == 0 || fx == 6 || fy == 0 || fy == 6 || fx in 2..4 && fy in 2..4
        } else {
            val i = y * n + x
            (bits[(i / 8) % bits.size].toInt() shr (i % 8)) and 1 == 1
        }
        if (on) g.fillRect(x * cell, y * cell, cell, cell)
    }
    g.dispose()
    val out = ByteArrayOutputStream()
    ImageIO.write(img, "png", out)
    return Base64.getEncoder().encodeToString(out.toByteArray())
}

/** What the app shows for an unbound WeChat account (its string not_bound): the app compares the name with it. */
private const val NOT_BOUND = "Not bound"

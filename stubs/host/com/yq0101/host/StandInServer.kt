// Stand-in for the app's backend (`/api/webApp/...`), which can't be had here: a small HTTP server on this
// machine with its data held in memory, seeded from stubs/host/seed.json. It answers in the app's envelope
// {success, code, message, showErrorMsg, result, timestamp}, issues and checks Bearer and refresh tokens,
// prints each SMS code to its console (the SMS gateway's stand-in) and serves and checks slider captchas.
package com.yq0101.host

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.random.Random

/** A refusal in the app's envelope: `code` and `message` go back with success=false. */
class ApiError(val code: Int, override val message: String) : Exception(message)

/** One request: its path below `/api/webApp/`, JSON body merged with query parameters, and signed-in user. */
class Call(val path: String, val body: JsonObject, val headers: Map<String, String>, val user: JsonObject?) {
    fun str(name: String): String? = body.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun need(name: String): String = str(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "缺少参数 $name")
    fun me(): JsonObject = user ?: throw ApiError(401, "登录已失效")
}

class StandInServer(seed: File = File("stubs/host/seed.json"), port: Int = 0) {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    /** The seed (seed.json, with the top-level keys of each `seed-*.json` beside it), changed in place as calls come. */
    val data: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject.also { d ->
        seed.absoluteFile.parentFile.listFiles { f -> f.name.startsWith("seed-") && f.name.endsWith(".json") }?.sorted()?.forEach { f ->
            JsonParser.parseString(f.readText()).asJsonObject.entrySet().forEach { (k, v) -> d.add(k, v) }
        }
    }
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val routes = LinkedHashMap<String, (Call) -> Any?>()

    val users: MutableList<JsonObject> = data.getAsJsonArray("users").map { it.asJsonObject }.toMutableList()
    /** phone -> (code, time sent) of the last SMS code. */
    val smsCodes = ConcurrentHashMap<String, Pair<String, Long>>()
    /** phone -> how many codes were asked for; from the second on a solved captcha is required. */
    private val smsAsked = ConcurrentHashMap<String, Int>()
    /** captcha token -> (secret key, x of the gap). Tokens of solved captchas move to [solvedCaptchas]. */
    private val captchas = ConcurrentHashMap<String, Pair<String, Int>>()
    private val solvedCaptchas = ConcurrentHashMap.newKeySet<String>()
    val accessTokens = ConcurrentHashMap<String, String>()
    val refreshTokens = ConcurrentHashMap<String, String>()
    /** submit token of a new user -> user id, until the profile is submitted. */
    private val submitTokens = ConcurrentHashMap<String, String>()
    /** Every request path seen, in order (the console prints them too). */
    val log: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/webApp/"

    init {
        authRoutes()
        oneKeyAndWechatRoutes()
        configRoutes()
        contentRoutes()
        readerRoutes()
        commentRoutes()
        socialRoutes()
        creationRoutes()
        meRoutes()
        http.createContext("/api/webApp/") { handle(it) }
        http.createContext("/pages/") { ex -> reply(ex, 200, "text/html", "<html><body><h1>${ex.requestURI.path}</h1></body></html>") }
    }

    fun start(): StandInServer = apply { http.start(); println("[server] listening on $baseUrl") }
    fun stop() = http.stop(0)

    fun route(path: String, handler: (Call) -> Any?) { routes[path] = handler }

    /** Serves raw responses (images, files) under [path] on the same address. */
    fun context(path: String, handler: com.sun.net.httpserver.HttpHandler) { http.createContext(path, handler) }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/webApp/").trimStart('/')
        log += path
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isNotBlank() && text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
        ex.requestURI.rawQuery?.split('&')?.filter { '=' in it }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            if (!body.has(k)) body.addProperty(k, java.net.URLDecoder.decode(v, "UTF-8"))
        }
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            text.split('&').filter { '=' in it }.forEach {
                val (k, v) = it.split('=', limit = 2)
                body.addProperty(java.net.URLDecoder.decode(k, "UTF-8"), java.net.URLDecoder.decode(v, "UTF-8"))
            }
        }
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val token = headers["authorization"]?.removePrefix("Bearer ")?.trim()
        val user = token?.let { accessTokens[it] }?.let { id -> users.firstOrNull { it.get("id").asString == id } }
        println("[server] ${ex.requestMethod} /$path ${if (user != null) "(user ${user.get("id").asString})" else ""}")
        val envelope = JsonObject()
        try {
            val handler = routes[path] ?: throw ApiError(404, "接口不存在: $path")
            val result = handler(Call(path, body, headers, user))
            if (path.startsWith("captcha/")) return reply(ex, 200, "application/json", gson.toJson(result))
            envelope.addProperty("success", true)
            envelope.addProperty("code", if (result is NewUser) 2001 else 200)
            envelope.addProperty("message", "success")
            envelope.add("result", gson.toJsonTree(if (result is NewUser) result.info else result))
        } catch (e: ApiError) {
            envelope.addProperty("success", false)
            envelope.addProperty("code", e.code)
            envelope.addProperty("message", e.message)
            envelope.add("result", null)
        }
        envelope.addProperty("showErrorMsg", true)
        envelope.addProperty("timestamp", System.currentTimeMillis())
        reply(ex, 200, "application/json", gson.toJson(envelope))
    }

    private fun reply(ex: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A sign-in answer for a user that still has to complete the profile (code 2001). */
    class NewUser(val info: JsonObject)

    private fun session(user: JsonObject): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val id = user.get("id").asString
        accessTokens.entries.removeIf { it.value == id }
        accessTokens[access] = id
        refreshTokens[refresh] = id
        return profile(user).apply {
            addProperty("accessToken", access)
            addProperty("refreshToken", refresh)
            addProperty("expiresIn", 7200)
            addProperty("isNewUser", false)
        }
    }

    /** Signs in the user with this phone, or creates one who must complete the profile first. */
    fun signIn(phone: String): Any {
        users.firstOrNull { it.get("phone")?.asString == phone && it.get("nickname")?.asString?.isNotEmpty() == true }
            ?.let { return session(it) }
        val user = users.firstOrNull { it.get("phone")?.asString == phone } ?: JsonObject().apply {
            val id = nextAccountNumber()
            addProperty("id", id.toString())
            addProperty("phone", phone)
            addProperty("nickname", "")
            // The account's own number, in the seed's form (id 10001 is yq10001); the Me tab shows it as its ID.
            addProperty("uniqueCode", "yq$id")
            users += this
        }
        val submit = UUID.randomUUID().toString()
        submitTokens[submit] = user.get("id").asString
        return NewUser(JsonObject().apply {
            addProperty("isNewUser", true)
            addProperty("submitToken", submit)
            addProperty("phone", phone)
        })
    }

    /** A user as the backend answers it: what is stored, with the age, zodiac and star sign worked out from the birthday. */
    fun profile(user: JsonObject): JsonObject = user.deepCopy().apply {
        val born = runCatching { java.time.LocalDate.parse(get("birthday")?.asString) }.getOrNull() ?: return@apply
        addProperty("age", java.time.Period.between(born, java.time.LocalDate.now()).years.toString())
        addProperty("zodiac", "鼠牛虎兔龙蛇马羊猴鸡狗猪"[Math.floorMod(born.year - 2020, 12)].toString())
        // Each month's sign until its cut-off day, the next sign from then on (Capricorn on both ends of the year).
        val signs = listOf("摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯")
        val cut = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)[born.monthValue - 1]
        addProperty("constellation", signs[if (born.dayOfMonth < cut) born.monthValue - 1 else born.monthValue] + "座")
    }

    /** The number after the highest that an account holds, as its id or in its `yq` code, so that neither is taken. */
    private fun nextAccountNumber(): Long {
        val accounts = users + (data.getAsJsonArray("meAccounts")?.map { it.asJsonObject } ?: emptyList())
        val taken = accounts.flatMap { a -> listOfNotNull(a.get("id")?.asString?.toLongOrNull(),
            a.get("uniqueCode")?.asString?.removePrefix("yq")?.toLongOrNull()) }
        return (taken.maxOrNull() ?: 10000) + 1
    }

    private fun authRoutes() {
        route("auth/sms/sendCode") { c ->
            val phone = c.need("phone")
            if (!Regex("1\\d{10}").matches(phone)) throw ApiError(400, "手机号格式不正确")
            val asked = smsAsked.merge(phone, 1, Int::plus)!!
            if (asked > 1) {
                val proof = c.str("captchaVerification") ?: c.str("captchaToken")
                if (proof == null || !solvedCaptchas.any { decryptOrNull(proof, captchaKeyOf(it))?.startsWith("$it---") == true || proof == it }) {
                    throw ApiError(1001, "请先完成安全验证")
                }
                solvedCaptchas.removeIf { decryptOrNull(proof, captchaKeyOf(it))?.startsWith("$it---") == true || proof == it }
            }
            val code = (100000 + Random.nextInt(900000)).toString()
            smsCodes[phone] = code to System.currentTimeMillis()
            println("[sms] to $phone: 验证码 $code")
            "ok"
        }
        route("auth/smsLogin") { c ->
            val phone = c.need("phone")
            val sent = smsCodes[phone] ?: throw ApiError(400, "请先获取验证码")
            if (System.currentTimeMillis() - sent.second > 5 * 60_000) throw ApiError(400, "验证码已过期")
            if (sent.first != c.str("code")) throw ApiError(400, "验证码错误")
            smsCodes.remove(phone)
            signIn(phone)
        }
        route("auth/refreshToken") { c ->
            val id = refreshTokens.remove(c.need("refreshToken")) ?: throw ApiError(402, "登录已过期，请重新登录")
            session(users.first { it.get("id").asString == id })
        }
        route("auth/userinfo/submit") { c ->
            val id = submitTokens.remove(c.need("submitToken")) ?: throw ApiError(400, "提交凭证无效")
            val user = users.first { it.get("id").asString == id }
            val nickname = c.need("nickname")
            user.addProperty("nickname", nickname)
            listOf("gender", "birthday", "avatar").forEach { k -> c.str(k)?.let { user.addProperty(k, it) } }
            session(user)
        }
        route("me/info") { c -> profile(c.me()) }
        route("member/profile") { c ->
            val target = c.str("targetUserId").orEmpty()
            if (target.isEmpty()) profile(c.me()) else users.firstOrNull { it.get("id").asString == target }?.let { profile(it) }
                ?.apply { remove("phone") } ?: throw ApiError(404, "用户不存在")
        }
        route("me/logout") { c ->
            val id = c.me().get("id").asString
            accessTokens.entries.removeIf { it.value == id }
            refreshTokens.entries.removeIf { it.value == id }
            "ok"
        }
        route("captcha/get") { c ->
            val token = UUID.randomUUID().toString().replace("-", "")
            val key = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            val type = c.str("captchaType") ?: "blockPuzzle"
            val gapX = 60 + Random.nextInt(180)
            captchas[token] = key to gapX
            val data = JsonObject().apply {
                addProperty("originalImageBase64", png(310, 155, Color(0x5A, 0x8F, 0xC8), gapX))
                addProperty("jigsawImageBase64", png(47, 155, Color(0xF9, 0x67, 0x05), -1))
                addProperty("token", token)
                addProperty("secretKey", key)
                if (type == "clickWord") add("wordList", gson.toJsonTree(listOf("元", "气", "漫")))
            }
            captchaEnvelope(true, data)
        }
        route("captcha/check") { c ->
            val token = c.need("token")
            val (key, gapX) = captchas.remove(token) ?: return@route captchaEnvelope(false, null, "验证码已失效")
            val point = decryptOrNull(c.need("pointJson"), key)?.let { JsonParser.parseString(it) }
            val ok = point != null && point.isJsonObject && kotlin.math.abs(point.asJsonObject.get("x").asInt - gapX) <= 8 ||
                point != null && point.isJsonArray && point.asJsonArray.size() == 3
            if (ok) { solvedCaptchas += token; captchaKeys[token] = key }
            captchaEnvelope(ok, JsonObject().apply { addProperty("result", ok); addProperty("captchaType", c.str("captchaType")) },
                if (ok) "验证成功" else "验证失败")
        }
    }

    /** One-key login: the carrier's token becomes an access code for the phone number it stands for. */
    private val accessCodes = ConcurrentHashMap<String, String>()

    private fun oneKeyAndWechatRoutes() {
        route("auth/numberAuth/getMobile") { c ->
            val phone = data.getAsJsonObject("oneKeyTokens")?.get(c.need("token"))?.asString
                ?: throw ApiError(400, "一键登录失败，请使用其他方式登录")
            val code = UUID.randomUUID().toString()
            accessCodes[code] = phone
            JsonObject().apply { addProperty("mobile", phone); addProperty("token", code) }
        }
        route("auth/numberAuth/login") { c ->
            val phone = accessCodes.remove(c.need("accessCode"))
            if (phone == null || phone != c.need("phoneNumber")) throw ApiError(400, "一键登录已失效，请重试")
            signIn(phone)
        }
        val wechat: (Call) -> Any? = { c ->
            val code = c.need("code")
            val phone = data.getAsJsonObject("wechat")?.get(code)?.asString
            if (phone != null) signIn(phone) else {
                // A WeChat account seen for the first time has no phone yet: the app asks to bind one.
                val submit = UUID.randomUUID().toString()
                submitTokens[submit] = "wx:$code"
                JsonObject().apply { addProperty("toBindPhone", true); addProperty("submitToken", submit) }
            }
        }
        route("auth/wxLogin", wechat)
        route("auth/wechatLogin", wechat)
        val bindPhone: (Call) -> Any? = { c ->
            val phone = c.need("phone")
            val sent = smsCodes[phone] ?: throw ApiError(400, "请先获取验证码")
            if (sent.first != c.str("code")) throw ApiError(400, "验证码错误")
            smsCodes.remove(phone)
            val submit = c.str("submitToken")
            val wx = submit?.let { submitTokens.remove(it) }?.takeIf { it.startsWith("wx:") }?.removePrefix("wx:")
            if (wx != null) data.getAsJsonObject("wechat").addProperty(wx, phone)
            c.user?.addProperty("phone", phone)
            if (c.user != null) "ok" else signIn(phone).let { answer ->
                // A WeChat account binding a phone that has no account yet registers under WeChat's name and signs in
                // (the app's bind step takes a session, not the new-user form).
                if (answer !is NewUser || wx == null) answer
                else session(users.first { it.get("phone")?.asString == phone }.apply { addProperty("nickname", "微信用户") })
            }
        }
        route("me/bindPhone", bindPhone)
        // A new WeChat account binds a phone number and signs in with it in one step.
        route("auth/bindRegisterAndLogin", bindPhone)
    }

    private val captchaKeys = ConcurrentHashMap<String, String>()
    private fun captchaKeyOf(token: String) = captchaKeys[token] ?: ""

    /** The gap's x of a captcha still open, as a person sees it in the picture. */
    fun captchaGap(token: String): Int? = captchas[token]?.second

    private fun captchaEnvelope(ok: Boolean, data: Any?, msg: String = "success") =
        mapOf("repCode" to if (ok) "0000" else "6111", "repData" to data, "repMsg" to msg, "success" to ok)

    private fun configRoutes() {
        route("config/get") { data.getAsJsonObject("config") }
        route("config/tabs") { data.getAsJsonArray("tabs") }
        route("config/mainBackground") { data.get("mainBackground")?.asString ?: "" }
        route("version/check") { c ->
            val v = data.getAsJsonObject("version").deepCopy()
            val current = c.str("versionCode")?.toIntOrNull() ?: c.headers["x-app-code"]?.toIntOrNull() ?: 0
            v.addProperty("hasUpdate", v.get("versionCode").asInt > current)
            v
        }
    }

    /** Sets what version/check offers next, as a release would. */
    fun release(versionCode: Int, versionName: String, force: Boolean, content: String = "修复已知问题") {
        data.add("version", gson.toJsonTree(mapOf("versionCode" to versionCode, "versionName" to versionName,
            "forceUpdate" to force, "updateContent" to content, "downloadUrl" to "${baseUrl}download/app.apk")))
    }

    private fun png(w: Int, h: Int, color: Color, gapX: Int): String {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = color; g.fillRect(0, 0, w, h)
        if (gapX >= 0) { g.color = Color(0xEE, 0xEE, 0xEE); g.fillRect(gapX, 54, 47, 47) }
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "png", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    companion object {
        /** AES/ECB/PKCS5 with the captcha's secret key, Base64 text: how the captcha protocol carries points. */
        fun decryptOrNull(text: String, key: String): String? = try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"))
            String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)
        } catch (e: Exception) { null }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("yq.server.port", "9925").toInt()
            StandInServer(File(System.getProperty("yq.server.seed", "stubs/host/seed.json")), port).start()
        }
    }
}

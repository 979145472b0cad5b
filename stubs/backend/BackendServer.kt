// Stand-in for the app's backend server, which cannot be had: a small HTTP server on a free local port that serves the
// endpoints of the api.* Retrofit interfaces from stubs/backend/data.json and its own state (login codes, tokens,
// orders, completed lessons). Buying answers unpaid and every voucher code is refused; only tests call markPaid.
// There is no Authorization header in the app, so every request is taken as the last logged-in user's.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import ir.co.sytario.nosrat.utils.encrypt.AesFlushingCipherMod
import net.idik.lib.cipher.so.CipherClient
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

class BackendServer {

    private class HttpError(val status: Int, message: String) : Exception(message)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val data = (BackendServer::class.java.getResourceAsStream("data.json")?.reader()
        ?: File(System.getProperty("user.dir"), "stubs/backend/data.json").reader()).use { JsonParser.parseReader(it).asJsonObject }
    private val products = data.getAsJsonArray("products").map { it.asJsonObject }
    private val random = Random()
    private val types = mapOf("m3u8" to "application/vnd.apple.mpegurl", "ts" to "video/mp2t", "png" to "image/png")

    private val codes = mutableMapOf<String, String>()          // phone -> last code sent
    private val users = mutableMapOf<String, JsonObject>()      // phone -> profile
    private val refreshTokens = mutableMapOf<String, String>()  // refresh token -> phone
    private var current: String? = null                         // phone of the last logged-in user
    private val paid = mutableSetOf<Int>()
    private val completed = mutableSetOf<Int>()
    private val orders = JsonArray()
    val errorReports = CopyOnWriteArrayList<String>()           // the error texts the app reported

    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    fun start(): BackendServer {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    @Synchronized
    fun codeFor(phone: String): String? = codes[digits(phone)]

    @Synchronized
    fun markPaid(productId: Int) {
        val product = product(productId)
        if (!paid.add(productId)) return
        orders.add(JsonObject().apply {
            addProperty("id", orders.size() + 1)
            addProperty("createDate", SimpleDateFormat("yyyy-MM-dd").format(Date()))
            addProperty("amount", product["price"].asString)
            addProperty("imageAddress", cover(productId))
            addProperty("title", product["title"].asString)
            addProperty("productId", productId)
            addProperty("paymentType", "1")
        })
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val body: ByteArray = try {
            val path = exchange.requestURI.path.trim('/').split('/')
            val post = exchange.requestMethod == "POST"
            val request = if (post) exchange.requestBody.reader().readText() else ""
            when (val answer = route(path, post, request)) {
                is ByteArray -> { type = types[path.last().substringAfterLast('.')] ?: "application/octet-stream"; answer }
                is String -> { type = "text/html; charset=utf-8"; answer.toByteArray() }
                else -> (answer as JsonElement).toString().toByteArray()
            }
        } catch (e: HttpError) {
            status = e.status
            JsonArray().apply { add(e.message) }.toString().toByteArray()
        } catch (e: Exception) {
            status = 400
            JsonArray().apply { add("Bad request: ${e.message}") }.toString().toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun route(p: List<String>, post: Boolean, body: String): Any {
        val json = if (post && body.isNotBlank()) JsonParser.parseString(body).asJsonObject else JsonObject()
        return when {
            post && p == listOf("account", "otp") -> sendOtp(digits(json["phoneNumber"]?.asString ?: ""))
            post && p == listOf("account", "verify") -> verify(json)
            post && p == listOf("account", "token") -> token(json["refreshToken"]?.asString ?: "")
            post && p == listOf("account", "logout") -> { refreshTokens.values.removeAll { it == current }; current = null; JsonObject() }
            post && p == listOf("account", "firebase") -> { user().addProperty("firebaseToken", json["firebaseToken"].asString); JsonObject() }
            !post && p.size == 3 && p[0] == "products" && p[1] == "group" -> wrap(group(p[2].toInt()))
            !post && p == listOf("products", "mine") -> wrap(JsonArray().apply {
                products.filter { it["id"].asInt in paid }.forEach { add(myProduct(it)) }
            })
            !post && p.size == 2 && p[0] == "products" -> wrap(productJson(product(p[1].toInt()), true))
            post && p.size == 3 && p[0] == "products" && p[2] == "buy" -> buy(p[1].toInt())
            post && p.size == 5 && p[0] == "products" && p[2] == "lessons" && p[4] == "complete" -> {
                if (lesson(p[3].toInt()).first["id"].asInt != p[1].toInt()) throw HttpError(404, "Lesson not found")
                completed.add(openLesson(p[3].toInt()))
                JsonObject()
            }
            !post && p.size == 3 && p[0] == "lessons" && p[2] == "stream" ->
                wrap(JsonObject().apply { addProperty("url", "${url}hls/${openLesson(p[1].toInt())}.m3u8") })
            !post && p == listOf("tiles") -> wrap(JsonArray().apply {
                data.getAsJsonArray("tiles").forEach { t ->
                    add(t.deepCopy().asJsonObject.apply { addProperty("imageAddress", "${url}images/tile${this["id"]}.png") })
                }
            })
            !post && p == listOf("settings") -> wrap(data.getAsJsonArray("settings"))
            !post && p == listOf("orders") -> wrap(orders)
            post && p == listOf("errors") -> { errorReports.add(json["error"].asString); JsonObject() }
            post && p == listOf("voucher") -> throw HttpError(400,
                if (json["code"]?.asString.isNullOrBlank()) "Enter the serial code" else "This serial code is not valid")
            !post && p.size == 2 && p[0] == "pay" -> "<html><body>Payment for product ${product(p[1].toInt())["title"].asString}" +
                " is not available on this stand-in server.</body></html>"
            !post && p.size == 2 && p[0] == "images" -> image(p[1])
            !post && p.size == 2 && p[0] == "hls" -> playlist(openLesson(p[1].removeSuffix(".m3u8").toInt()))
            !post && p.size == 3 && p[0] == "hls" -> lessonBytes(openLesson(p[1].toInt()))
            !post && p.size == 3 && p[0] == "files" && p[1] == "lessons" -> encrypted(openLesson(p[2].toInt()))
            else -> throw HttpError(404, "Not found: ${p.joinToString("/")}")
        }
    }

    private fun sendOtp(phone: String): JsonElement {
        if (phone.length !in 7..15) throw HttpError(400, "Enter a valid phone number")
        codes[phone] = (10000 + random.nextInt(90000)).toString()
        return JsonObject().apply { addProperty("needInformation", phone !in users) }
    }

    private fun verify(json: JsonObject): JsonElement {
        val phone = digits(json["phoneNumber"]?.asString ?: "")
        if (codes[phone] == null || codes[phone] != json["code"]?.asString) throw HttpError(400, "The code is not correct")
        codes.remove(phone)
        users.getOrPut(phone) {
            JsonObject().apply {
                addProperty("id", users.size + 1)
                addProperty("fullName", json["fullName"]?.takeUnless { it.isJsonNull }?.asString)
            }
        }
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = phone
        current = phone
        return JsonObject().apply { addProperty("refreshToken", refreshToken) }
    }

    private fun token(refreshToken: String): JsonElement {
        val phone = refreshTokens[refreshToken] ?: throw HttpError(401, "Please log in again")
        current = phone
        val user = users.getValue(phone)
        return JsonObject().apply {
            addProperty("user_id", user["id"].asInt)
            add("token", JsonObject().apply {
                addProperty("token", UUID.randomUUID().toString())
                addProperty("expireDate", System.currentTimeMillis() + 3_600_000)
                addProperty("refreshToken", refreshToken)
            })
            add("profile", JsonObject().apply {
                add("fullName", user["fullName"])
                addProperty("phoneNumber", phone)
                addProperty("totalMoney", 0)
            })
        }
    }

    private fun buy(productId: Int): JsonElement {
        if (hasAccess(product(productId))) throw HttpError(400, "You already own this product")
        return wrap(com.google.gson.JsonPrimitive("${url}pay/$productId"))
    }

    private fun group(id: Int): JsonElement {
        val group = data.getAsJsonArray("groups").map { it.asJsonObject }.find { it["id"].asInt == id }
            ?: throw HttpError(404, "Group not found")
        return group.deepCopy().apply {
            add("products", JsonArray().apply { products.filter { it["groupId"].asInt == id }.forEach { add(productJson(it, false)) } })
        }
    }

    private fun productJson(product: JsonObject, withLessons: Boolean): JsonObject = product.deepCopy().apply {
        val id = this["id"].asInt
        val lessons = remove("lessons").asJsonArray
        addProperty("lessonCount", lessons.size())
        addProperty("coverAddress", cover(id))
        addProperty("hasAccess", hasAccess(product))
        if (withLessons) add("lessons", JsonArray().apply {
            lessons.forEach { l ->
                add(l.deepCopy().asJsonObject.apply {
                    val lessonId = this["id"].asInt
                    addProperty("product_id", id)
                    addProperty("encryptedFileAddress", "${url}files/lessons/$lessonId")
                    addProperty("isComplete", lessonId in completed)
                })
            }
        })
    }

    private fun myProduct(product: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "title", "price")) add(key, product[key])
        add("type", product["mediaType"])
        addProperty("lessonCount", product["lessons"].asJsonArray.size())
        addProperty("coverAddress", cover(product["id"].asInt))
    }

    private fun playlist(lessonId: Int) = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n" +
        "#EXTINF:10.0,\n${url}hls/$lessonId/0.ts\n#EXT-X-ENDLIST\n").toByteArray()

    private fun encrypted(lessonId: Int): ByteArray = lessonBytes(lessonId).also {
        AesFlushingCipherMod(CipherClient.secretKey(), 0).updateInPlace(it, 0, it.size)
    }

    private fun image(name: String): ByteArray {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, name.hashCode() and 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun product(id: Int) = products.find { it["id"].asInt == id } ?: throw HttpError(404, "Product not found")

    /** The product holding the lesson, and the lesson. */
    private fun lesson(id: Int): Pair<JsonObject, JsonObject> = products.firstNotNullOfOrNull { p ->
        p["lessons"].asJsonArray.map { it.asJsonObject }.find { it["id"].asInt == id }?.let { p to it }
    } ?: throw HttpError(404, "Lesson not found")

    /** The lesson id, once the lesson is free or its product is owned. */
    private fun openLesson(id: Int): Int {
        val (product, lesson) = lesson(id)
        if (!lesson["isFree"].asBoolean && !hasAccess(product)) throw HttpError(403, "Buy this product to open this lesson")
        return id
    }

    private fun hasAccess(product: JsonObject) = product["price"].asString == "0" || product["id"].asInt in paid

    private fun user() = users[current ?: throw HttpError(401, "Please log in again")]!!

    private fun cover(productId: Int) = "${url}images/product$productId.png"

    private fun wrap(data: JsonElement) = JsonObject().apply {
        add("data", data)
        addProperty("unixTime", System.currentTimeMillis() / 1000)
    }

    private fun digits(phone: String) = phone.filter { it in '0'..'9' }

    companion object {
        /** A lesson's plain media bytes: 4 KB drawn from the lesson id. */
        fun lessonBytes(lessonId: Int) = ByteArray(4096).also { Random(lessonId.toLong()).nextBytes(it) }
    }
}

/*
 * Stand-in for the app's own backend and its object storage, on the local server: home config,
 * templates and categories (seeded from templates.json beside this file), plain one-colour
 * covers, the trend feed, STS credentials, stored uploads, generation works with their notices,
 * points and their ledger, user data, pay pages, orders and pay reports, feedback, restore,
 * update check and log reports. A template's pay type gates its use (VIP, free tries, credits),
 * with the codes the app's detail screen reads. State lives in memory, per user (the Uid header;
 * none is one guest user). Answers are ApiResponse {code, msg, data}; code 0 is success.
 */
package localserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object BackendRoutes {
    /** The buckets the storage keeps: feedback and logs, and users' training photos. */
    const val USER_BUCKET = "example-bucket"
    const val TRAIN_BUCKET = "train-uploads"

    /** How long a generation takes before its notice turns finished. */
    var generationMillis = 2_000L

    private const val NOT_VIP = 1101
    private const val NO_TRIES = 1102
    private const val UPGRADE = 1110
    private const val NO_CREDITS = 1111
    /** Template pay types, as the app tells them apart. */
    private const val PAY_VIP = 0
    private const val PAY_FREE_TRY = 2
    /** Ledger entries: the welcome grant, generations and subscription grants. */
    private const val GRANT = 1
    private const val GENERATE = 2
    private const val SUBSCRIBE = 3
    private const val RESTORE_NOT_EXISTS = 1201
    private const val NOT_FOUND = 404

    private val seed: JsonObject by lazy {
        JsonParser.parseString(File("stubs/localserver/templates.json").readText()).asJsonObject
    }
    private val categories get() = seed.getAsJsonArray("categories").map { it.asJsonObject }
    private val materials get() = categories.flatMap { c -> c.getAsJsonArray("materials").map { it.asJsonObject } }

    private val objects = ConcurrentHashMap<String, ByteArray>()
    private val credentials = ConcurrentHashMap<String, Credential>()
    private val users = ConcurrentHashMap<String, User>()
    private val ids = AtomicInteger(1)

    private class Credential(val bucket: String, val expiresAt: Long)

    private class Work(val id: Int, val workId: String, val material: JsonObject, val input: String, val finishAt: Long, val seconds: Long) {
        val finished get() = System.currentTimeMillis() >= finishAt
        val resultKey = "results/$workId.jpg"
    }

    private class User(val uid: String, var points: Int) {
        /** The session token this user last called with, handed back on restore. */
        var token = ""
        /** 0 none, 1 paid, 2 trial, 3 expired; no store confirms a purchase here, so only a test's own call sets it. */
        var vipStatus = 0
        /** The subscribed product (from the pay seed) and when its period ends. */
        var vipProduct: JsonObject? = null
        var vipExpiresAt: Instant = Instant.EPOCH
        /** Free tries used, per template id. */
        val triesUsed = mutableMapOf<Int, Int>()
        val works = mutableListOf<Work>()
        val readNotices = mutableSetOf<String>()
        val ledger = mutableListOf<Map<String, Any>>()
        val identity = mutableMapOf<String, String>()
        val events = mutableListOf<JsonObject>()
        val feedbacks = mutableListOf<JsonObject>()
        val logs = mutableListOf<JsonObject>()
        val purchaseTokens = mutableSetOf<String>()
        val orders = mutableListOf<Order>()
        val payReports = mutableListOf<JsonObject>()
    }

    private class Order(val id: Int, val appOrderId: String, val otherProductId: String) {
        var payToken: String? = null
        var checked = false
    }

    /**
     * Sets a user's subscription state, as a confirmed purchase of [productId] (a pay seed product)
     * would: its period starts now, and a paid or trial one grants its credits.
     */
    fun setVipStatus(uid: String, status: Int, productId: Int = 2) {
        val u = users.getOrPut(uid) { newUser(uid) }
        synchronized(u) {
            val product = product(productId)!!
            u.vipStatus = status
            u.vipProduct = product.takeIf { status != 0 }
            u.vipExpiresAt = Instant.now().plusSeconds(86_400L * periodDays(product))
            val credits = product[if (status == 2) "tryPointsCount" else "subscribePointsCount"]?.asInt ?: 0
            if (status in 1..2 && credits > 0) spend(u, credits, SUBSCRIBE, product["otherProductId"].asString, "${product["name"].asString} plan credits")
        }
    }

    /** The feedback a user has posted, oldest first. */
    fun feedbacks(uid: String): List<JsonObject> = users[uid]?.let { synchronized(it) { it.feedbacks.toList() } }.orEmpty()

    /** The push tokens devices have reported, whichever user they came as. */
    fun deviceTokens(): List<String> = users.values.mapNotNull { synchronized(it) { it.identity["deviceToken"] } }
    /** A user's orders, oldest first: app order id to whether the app asked to check it. */
    fun orders(uid: String): Map<String, Boolean> = users[uid]?.let { synchronized(it) { it.orders.associate { o -> o.appOrderId to o.checked } } }.orEmpty()

    /** The device ids a user has reported (advertising id, push token, ...). */
    fun identity(uid: String): Map<String, String> = users[uid]?.let { synchronized(it) { it.identity.toMap() } }.orEmpty()

    /** The log reports a user has posted ({logParam, uploadLogId}), oldest first. */
    fun logReports(uid: String): List<JsonObject> = users[uid]?.let { synchronized(it) { it.logs.toList() } }.orEmpty()

    fun register() {
        LocalServer.route("home/getHomeConfig") { ok(seed["homeConfig"]) }
        LocalServer.route("home/getModelNotice") { call -> user(call).let { u ->
            synchronized(u) { ok(mapOf("homeNoticeBos" to u.works.filter { it.workId !in u.readNotices }.map { notice(call, it) })) }
        } }
        LocalServer.route("home/getInferResult") { call -> work(call, call.param("id")) { w ->
            mapOf("id" to w.id, "status" to status(w), "outputObj" to output(call, w))
        } }
        LocalServer.route("home/getMaterialPage") { call -> ok(page(materials.map { bean(call, it) }, call, 10)) }
        LocalServer.route("home/getPointsInfo") { call -> user(call).let { u ->
            val note = seed.getAsJsonObject("points")
            val plan = u.vipProduct?.takeIf { isVip(u) }
            ok(mapOf("pointsCount" to u.points, "nextGrantTime" to nextGrant(), "isShowGetMore" to 1,
                "pointsDesc" to note["desc"].asString, "pointsDetailNote" to note["detailNote"].asString,
                "subscribePointsKindBo" to mapOf("pointsCount" to (plan?.get("subscribePointsCount")?.asInt ?: 0),
                    "nextGrantTime" to if (plan == null) "" else gmt8(u.vipExpiresAt), "pointsDesc" to note["subscribeDesc"].asString),
                // No credits purchase is ever confirmed here (see pay/checkOrder), so none are bought.
                "buyPointsKindBo" to mapOf("pointsCount" to 0, "nextGrantTime" to "", "pointsDesc" to note["buyDesc"].asString)))
        } }
        LocalServer.route("home/updateDeviceIdentity") { call -> user(call).let { u ->
            synchronized(u) { call.json.entrySet().forEach { (k, v) -> u.identity[k] = v.asString }; ok(u.identity.toMap()) }
        } }
        LocalServer.route("home/getTrend") { call -> ok(trend(call)) }
        LocalServer.route("home/reportEvent") { call -> user(call).let { u ->
            synchronized(u) { u.events += call.json; ok(u.events.size) }
        } }
        LocalServer.route("home/getUserData") { call -> ok(userData(user(call))) }
        LocalServer.route("home/getUserInfo") { call -> ok(userData(user(call))) }
        LocalServer.route("home/markNoticeRead") { call -> user(call).let { u ->
            val id = call.param("noticeId") ?: ""
            synchronized(u) {
                if (u.works.none { it.workId == id }) fail(NOT_FOUND, "no notice $id")
                else ok(u.readNotices.add(id))
            }
        } }
        LocalServer.route("home/getDeeplinkPopup") { call ->
            val material = materials.firstOrNull { it["materialId"].asString == call.param("dataId") }
            if (call.param("dataType") != "1" || material == null) fail(NOT_FOUND, "no popup")
            else ok(mapOf("coverUrl" to cover(call, material), "dataId" to material["materialId"].asInt,
                "dataType" to 1, "coverSize" to material["coverSize"].asInt))
        }
        LocalServer.route("home/getPointsItems") { call -> user(call).let { u ->
            synchronized(u) { ok(page(u.ledger.reversed(), call, call.param("size")?.toIntOrNull() ?: 10)) }
        } }
        LocalServer.route("home/submitFeedback") { call -> user(call).let { u ->
            synchronized(u) { u.feedbacks += call.json; ok(u.feedbacks.size) }
        } }
        LocalServer.route("home/restorePurchases") { call ->
            val tokens = call.json.getAsJsonArray("purchaseCerts")?.map { it.asString }.orEmpty()
            val owner = users.values.firstOrNull { u -> tokens.any { it in u.purchaseTokens } }
            if (owner == null) fail(RESTORE_NOT_EXISTS, "no purchase to restore")
            else ok(mapOf("loginToken" to owner.token, "userId" to owner.uid))
        }
        LocalServer.route("material/getStsToken") { call ->
            val u = user(call)
            val m = materials.firstOrNull { it["materialId"].asString == call.param("materialId") }
                ?: return@route fail(NOT_FOUND, "no material ${call.param("materialId")}")
            synchronized(u) { refusal(u, m) }?.let { (code, msg) -> fail(code, msg) }
                ?: ok(sts(call, TRAIN_BUCKET, "train/${u.uid}/${m["materialId"].asString}/"))
        }
        LocalServer.route("sts/getStsToken") { call -> ok(sts(call, USER_BUCKET, "")) }
        LocalServer.route("material/submitTrain") { call -> submitTrain(call) }
        LocalServer.route("material/getHomeInsContents") { call ->
            ok(categories.mapIndexed { i, c -> mapOf("poiId" to c["categoryId"].asInt, "poiIndex" to i,
                "poiName" to c["poiName"].asString, "poiType" to 1,
                "poiContents" to c.getAsJsonArray("materials").map { content(call, it.asJsonObject) }) })
        }
        LocalServer.route("material/getMaterialItems") { call ->
            ok(page(categories.map { c -> mapOf("categoryId" to c["categoryId"].asInt, "categoryName" to c["categoryName"].asString,
                "categorySize" to c.getAsJsonArray("materials").size(),
                "materials" to c.getAsJsonArray("materials").map { bean(call, it.asJsonObject) }) }, call, 2))
        }
        LocalServer.route("material/getWorkStatus") { call -> user(call).let { u ->
            synchronized(u) {
                if (u.works.removeIf { it.id.toString() == call.param("id") }) ok(true)
                else fail(NOT_FOUND, "no work ${call.param("id")}")
            }
        } }
        LocalServer.route("material/getMaterialGen") { call -> work(call, call.param("workId")) { w -> gen(call, w) } }
        LocalServer.route("material/getMaterialGenPage") { call -> user(call).let { u ->
            val works = synchronized(u) { u.works.reversed() }
            ok(page(works.map { gen(call, it) }, call, call.param("size")?.toIntOrNull() ?: 10))
        } }
        LocalServer.route("material/getMaterialPage") { call ->
            val category = call.param("categoryId")?.toIntOrNull() ?: 0
            val list = categories.filter { category == 0 || it["categoryId"].asInt == category }
                .flatMap { c -> c.getAsJsonArray("materials").map { bean(call, it.asJsonObject) } }
            ok(page(list, call, call.param("size")?.toIntOrNull() ?: 10))
        }
        LocalServer.route("material/getMaterialDetail") { call ->
            val m = materials.firstOrNull { it["materialId"].asString == call.param("id") }
            if (m == null) fail(NOT_FOUND, "no material ${call.param("id")}") else ok(detail(call, m))
        }
        LocalServer.route("sts/checkUpdate") { call ->
            val latest = seed.getAsJsonObject("latestVersion")
            val current = call.header("Client-AppVersion")?.toIntOrNull() ?: 0
            ok(if (current < latest["version"].asInt) latest else null)
        }
        LocalServer.route("log/uploadLogs") { call -> user(call).let { u ->
            synchronized(u) { u.logs += call.json; ok(u.logs.size) }
        } }
        // A page id below 0 asks for the default page (0).
        LocalServer.route("pay/getSubPageConfig") { call -> subPage(call.param("subPageId")?.toIntOrNull()?.coerceAtLeast(0) ?: 0) }
        LocalServer.route("pay/getGenerateSubPage") { subPage(pay["generateSubPageId"].asInt) }
        LocalServer.route("pay/getDiscountPopup") { call ->
            val popup = pay.getAsJsonArray("discountPopups").map { it.asJsonObject }.firstOrNull { it["tabId"].asString == call.param("tabId") }
            if (popup == null) fail(NOT_FOUND, "no offer") else ok(popup.deepCopy().apply {
                add("prodBo", product(this["productId"].asInt)); add("originalPriceProdBo", product(this["originalPriceProductId"].asInt))
            })
        }
        LocalServer.route("pay/getCreditsProducts") { ok(pay["creditsProducts"]) }
        LocalServer.route("pay/createOrder") { call ->
            val product = product(call.param("productId")?.toIntOrNull() ?: -1) ?: return@route fail(NOT_FOUND, "no product")
            order(call, product["otherProductId"].asString).let { (order, u) ->
                ok(mapOf("orderId" to order.id, "appOrderId" to order.appOrderId, "productId" to product["id"].asString,
                    "otherProductId" to order.otherProductId, "otherPlanId" to product["otherPlanId"].asString, "userId" to u.uid))
            }
        }
        LocalServer.route("pay/createPointsOrder") { call ->
            val credits = pay.getAsJsonArray("creditsProducts").map { it.asJsonObject }
                .firstOrNull { it["otherProductId"].asString == call.param("otherProductId") } ?: return@route fail(NOT_FOUND, "no product")
            order(call, credits["otherProductId"].asString).let { (order, u) ->
                ok(mapOf("appOrderId" to order.appOrderId, "orderId" to order.id.toString(), "orderUuid" to order.appOrderId,
                    "otherProductId" to order.otherProductId, "productId" to credits["pointsProductId"].asString, "userId" to u.uid))
            }
        }
        LocalServer.route("pay/reportPayResult") { call -> user(call).let { u -> synchronized(u) { u.payReports += call.json; ok(u.payReports.size) } } }
        LocalServer.route("pay/checkOrder") { call -> user(call).let { u ->
            synchronized(u) {
                val order = u.orders.firstOrNull { it.appOrderId == call.param("appOrderId") || it.id.toString() == call.param("otherOrderId") }
                    ?: return@route fail(NOT_FOUND, "no order")
                call.param("payToken")?.let { order.payToken = it; u.purchaseTokens += it }
                order.checked = true
                // The store can't be asked here, so no order is ever confirmed as paid.
                ok(mapOf("appOrderId" to order.appOrderId, "status" to "UNVERIFIED"))
            }
        } }
        LocalServer.route("pay/bindOrder") { call -> user(call).let { u ->
            synchronized(u) { ok(u.purchaseTokens.add(call.param("purchaseToken") ?: return@route fail(NOT_FOUND, "no token"))) }
        } }
        LocalServer.route("pay/googleLogin") { call -> ok(userData(user(call))) }
        LocalServer.route("covers/*") { call -> coverImage(call.path.substringAfter('/').substringBefore('.').toIntOrNull() ?: 0) }
        // A video template's preview: the app's own short clip (no encoder runs here).
        LocalServer.route("previews/*") { call ->
            val m = materials.firstOrNull { it["materialId"].asString == call.path.substringAfter('/').substringBefore('.') }
            if (m?.has("video") != true) throw HttpError(404, "no preview")
            File("src/main/res/raw/open_loading.mp4").readBytes()
        }
        listOf(USER_BUCKET, TRAIN_BUCKET).forEach { bucket -> LocalServer.route("$bucket/*") { call -> storage(call) } }
    }

    /** Object storage, path style: PUT needs a live security token for the bucket; GET is public. */
    private fun storage(call: Call): Any {
        // Uploads here are checked only by the x-oss-security-token header, its expiry and its
        // bucket; real OSS also requires each PUT to carry a signature made with the access key
        // secret, and rejects the request without one.
        if (call.method == "PUT") {
            val credential = credentials[call.header("x-oss-security-token") ?: ""]
            if (credential == null || credential.expiresAt < System.currentTimeMillis() ||
                !call.path.startsWith(credential.bucket + "/")) throw HttpError(403, "AccessDenied")
            objects[call.path] = call.body
            return ByteArray(0)
        }
        // Any stored object is served here without credentials, whereas OSS serves an unsigned GET
        // only from a bucket or object whose ACL allows public read.
        return objects[call.path] ?: throw HttpError(404, "NoSuchKey")
    }

    private val pay get() = seed.getAsJsonObject("pay")

    private fun product(id: Int) = pay.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    private fun subPage(id: Int): Any {
        val page = pay.getAsJsonArray("subPages").map { it.asJsonObject }.firstOrNull { it["subPageId"].asInt == id }
            ?: return fail(NOT_FOUND, "no pay page $id")
        val products = page.getAsJsonArray("productIds").map { it.asInt }.mapNotNull { product(it) }
        return ok(mapOf("subPageId" to id, "subPageType" to page["subPageType"].asInt, "pointsNoteText" to page["pointsNoteText"].asString,
            "prodBos" to products.map { mapOf("isSelect" to if (it["id"] == page["selected"]) 1 else 0, "prodBo" to it) }))
    }

    private fun order(call: Call, otherProductId: String): Pair<Order, User> = user(call).let { u ->
        synchronized(u) { Order(ids.getAndIncrement(), "APP${UUID.randomUUID()}", otherProductId).also { u.orders += it } to u }
    }

    /** A material's cover: one solid colour, its hue taken from the material id. */
    private fun coverImage(id: Int): ByteArray {
        val image = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.getHSBColor(id % 12 / 12f, 0.5f, 0.85f); fillRect(0, 0, 90, 120); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun submitTrain(call: Call): Any {
        val u = user(call)
        val material = materials.firstOrNull { it["materialId"].asString == call.param("materialId") }
            ?: return fail(NOT_FOUND, "no material ${call.param("materialId")}")
        // The app sends each photo as "<ossDomain>/<key>"; a bare key is taken as it is.
        val urls = call.json.getAsJsonArray("inputs")?.flatMap { it.asJsonObject.getAsJsonArray("urls")
            .map { u -> u.asString.removePrefix(base(call)).trimStart('/') } }.orEmpty()
        val missing = urls.firstOrNull { !objects.containsKey("$TRAIN_BUCKET/$it") }
        if (urls.isEmpty() || missing != null) return fail(NOT_FOUND, "no uploaded photo ${missing ?: ""}")
        synchronized(u) {
            refusal(u, material)?.let { (code, msg) -> return fail(code, msg) }
            val work = Work(ids.getAndIncrement(), UUID.randomUUID().toString(), material, urls.first(),
                System.currentTimeMillis() + generationMillis, (generationMillis + 999) / 1000)
            // The "generated" picture is the first uploaded photo, held under the work's result key.
            objects["$TRAIN_BUCKET/${work.resultKey}"] = objects.getValue("$TRAIN_BUCKET/${work.input}")
            // A free try costs nothing; otherwise the template's credits are spent.
            val freeTry = tryLeft(u, material)
            val cost = if (freeTry) 0 else material["usePointsCount"].asInt
            if (freeTry) u.triesUsed.merge(material["materialId"].asInt, 1, Int::plus)
            else if (cost > 0) spend(u, -cost, GENERATE, work.workId, "Generate ${material["materialName"].asString}")
            u.works += work
            return ok(mapOf("workId" to work.workId, "isShowAd" to 1, "materialDetailPreviewUrl" to cover(call, material),
                "isUsePoints" to if (cost == 0) 0 else 1))
        }
    }

    private fun spend(u: User, change: Int, type: Int, businessId: String, desc: String) {
        val before = u.points
        u.points += change
        u.ledger += mapOf("afterPointsCount" to u.points, "beforePointsCount" to before, "bookId" to u.ledger.size + 1,
            "businessDesc" to desc, "businessId" to businessId, "businessType" to type,
            "createTime" to gmt8(Instant.now()), "incomeExpendType" to if (change >= 0) 0 else 1,
            "pointsCount" to kotlin.math.abs(change), "remark" to desc)
    }

    private fun user(call: Call): User = users.getOrPut(call.header("Uid").orEmpty()) { newUser(call.header("Uid").orEmpty()) }
        .also { u -> call.header("Token")?.let { u.token = it } }

    private fun newUser(uid: String) = User(uid, 0).also { spend(it, seed["startPoints"].asInt, GRANT, "welcome", "Welcome credits") }

    private fun isVip(u: User) = u.vipStatus == 1 || u.vipStatus == 2

    /** Whether [u] generates with [m] as a free try: a free-try template, a user without VIP, tries left. */
    private fun tryLeft(u: User, m: JsonObject) = !isVip(u) && m["payType"].asInt == PAY_FREE_TRY &&
        (u.triesUsed[m["materialId"].asInt] ?: 0) < (m["tryNum"]?.asInt ?: 0)

    /** Why [u] may not generate with [m] now, as the code and message the app reads; null when it may. */
    private fun refusal(u: User, m: JsonObject): Pair<Int, String>? = when {
        m["payType"].asInt == PAY_VIP && !isVip(u) -> NOT_VIP to "This template is for VIP members"
        tryLeft(u, m) -> null
        m["payType"].asInt == PAY_FREE_TRY && !isVip(u) -> NO_TRIES to "Your free tries are used up"
        u.points < m["usePointsCount"].asInt -> if (isVip(u)) UPGRADE to "Not enough credits for this template" else NO_CREDITS to "not enough credits"
        else -> null
    }

    /** The days a product's period lasts, by its date type (0 week, 1 month, 3 year). */
    private fun periodDays(product: JsonObject) = when (product["dateType"].asInt) { 0 -> 7; 1 -> 30; else -> 365 }

    private fun work(call: Call, id: String?, answer: (Work) -> Any): Any = user(call).let { u ->
        synchronized(u) { u.works.firstOrNull { it.workId == id || it.id.toString() == id } }
            ?.let { ok(answer(it)) } ?: fail(NOT_FOUND, "no work $id")
    }

    private fun status(w: Work) = if (w.finished) 1 else 0

    /** A work as the app reads it (MaterialGenBean): the result's cover once finished, the template's cover as its preview. */
    private fun gen(call: Call, w: Work): Map<String, Any> {
        val result = if (w.finished) url(call, TRAIN_BUCKET, w.resultKey) else ""
        return mapOf("id" to w.id, "resultCode" to 0, "resultMsg" to "", "workId" to w.workId,
            "materialId" to w.material["materialId"].asInt, "coverUrl" to result, "materialDetailPreviewUrl" to cover(call, w.material),
            "materialPayType" to w.material["payType"].asInt, "coverSizeType" to w.material["coverSize"].asInt,
            "output" to result, "outputObj" to output(call, w), "status" to status(w))
    }

    /** A video work's output is the template's clip (no encoder runs here), a photo work's the result picture. */
    private fun output(call: Call, w: Work) = mapOf("num" to 1, "type" to if (w.material.has("video")) 2 else 1,
        "defaultPlaySound" to false, "urls" to if (!w.finished) emptyList() else if (w.material.has("video"))
            listOf("${base(call)}previews/${w.material["materialId"].asString}.mp4") else listOf(url(call, TRAIN_BUCKET, w.resultKey)))

    private fun notice(call: Call, w: Work): Map<String, Any> {
        val left = ((w.finishAt - System.currentTimeMillis() + 999) / 1000).coerceAtLeast(0)
        // expectFinishSec is the job's whole time and expireSec the seconds left, as the generating screen reads them.
        return mapOf("noticeId" to w.workId, "expectFinishTime" to w.finishAt, "expireSec" to left,
            "expectFinishSec" to w.seconds, "msgUrl" to cover(call, w.material), "status" to status(w), "type" to 1)
    }

    internal fun sts(call: Call, bucket: String, parentPath: String): Map<String, Any> {
        val token = UUID.randomUUID().toString()
        val expiresAt = System.currentTimeMillis() + 3_600_000
        credentials[token] = Credential(bucket, expiresAt)
        // The key id and secret are just the token with a prefix, and nothing here ever checks
        // them; with Alibaba Cloud STS they are separate credentials that sign each OSS request.
        return mapOf("aliyunStsBo" to mapOf("accessKeyId" to "key-$token", "accessKeySecret" to "secret-$token",
            "expiration" to Instant.ofEpochMilli(expiresAt).toString(), "securityToken" to token,
            "parentPath" to parentPath, "bucket" to bucket, "requestId" to UUID.randomUUID().toString(),
            "ossDomain" to base(call)))
    }

    private fun trend(call: Call): Map<String, Any> {
        val trend = seed.getAsJsonObject("trend")
        fun byId(id: Int) = materials.first { it["materialId"].asInt == id }
        // Jump type 0 opens a template's detail (its id), 1 a category's list (its id and name).
        fun enter(m: JsonObject) = mapOf("contentId" to m["materialId"].asInt, "contentName" to m["materialName"].asString,
            "coverType" to 1, "coverUrl" to cover(call, m), "jumpParam" to m["materialId"].asString,
            "jumpTitle" to m["materialName"].asString, "jumpType" to 0)
        return mapOf(
            "banners" to trend.ints("bannerIds").map { enter(byId(it)) },
            "fastEnters" to trend.ints("fastEnterIds").map { id -> categories.first { it["categoryId"].asInt == id }.let { c ->
                mapOf("contentId" to id, "contentName" to c["categoryName"].asString, "coverType" to 1,
                    "coverUrl" to cover(call, c.getAsJsonArray("materials")[0].asJsonObject), "jumpParam" to id.toString(),
                    "jumpTitle" to c["categoryName"].asString, "jumpType" to 1) } },
            "topMaterials" to trend.ints("topIds").map { bean(call, byId(it)) },
            "waterfallPois" to trend.getAsJsonArray("pois").map { it.asJsonObject }.map { p ->
                enter(byId(p["materialId"].asInt)) + mapOf("contentDesc" to "", "poiIndex" to p["poiIndex"].asInt,
                    "showSize" to p["showSize"].asInt) })
    }

    private fun JsonObject.ints(name: String) = getAsJsonArray(name).map { it.asInt }

    private fun bean(call: Call, m: JsonObject) = mapOf("coverUrl" to cover(call, m), "markType" to m["markType"].asInt,
        "materialId" to m["materialId"].asInt, "coverSize" to m["coverSize"].asInt, "materialName" to m["materialName"].asString,
        "payRuleBo" to mapOf("androidPayType" to m["payType"].asInt, "androidTryNum" to (m["tryNum"]?.asInt ?: 0)))

    private fun content(call: Call, m: JsonObject) = mapOf("contentId" to m["materialId"].asInt,
        "contentName" to m["materialName"].asString, "coverUrl" to cover(call, m), "jumpParam" to m["materialId"].asString,
        "jumpType" to 0, "jumpTitle" to m["materialName"].asString)

    private fun detail(call: Call, m: JsonObject) = mapOf("id" to m["materialId"].asInt, "albumPromptUrl" to cover(call, m),
        "coverUrl" to cover(call, m), "detailPreviewUrl" to cover(call, m),
        "detailPreviewVideoUrl" to if (m.has("video")) "${base(call)}previews/${m["materialId"].asString}.mp4" else null,
        "facturePrompt" to (m["facturePrompt"] ?: seed["facturePrompt"]).asString, "guidePrompt" to "",
        "inputs" to (m["inputs"] ?: JsonArray().apply { add(seed["input"]) }),
        "isDefaultPlaySound" to 0, "name" to m["materialName"].asString, "payType" to m["payType"].asInt,
        "usePointsCount" to m["usePointsCount"].asInt, "isShowPoints" to if (m["usePointsCount"].asInt > 0) 1 else 0)

    private fun userData(u: User) = mapOf("userInfoBo" to mapOf("userId" to u.uid, "accountId" to (u.uid.toIntOrNull() ?: 0),
        "vipStatus" to u.vipStatus, "isVipTried" to 0, "isAbTest" to 0, "areaId" to 1,
        "productId" to u.vipProduct?.get("id")?.asString, "otherProductId" to u.vipProduct?.get("otherProductId")?.asString,
        "productName" to u.vipProduct?.get("name")?.asString, "vipExpireTime" to u.vipProduct?.let { gmt8(u.vipExpiresAt) }),
        "isFirstLogin" to 0, "userPointsBo" to mapOf("pointsCount" to u.points))

    private fun nextGrant() = gmt8(Instant.now().plusSeconds(86_400))

    /** A time as the app reads it: "yyyy-MM-dd HH:mm:ss" at GMT+8. */
    private fun gmt8(at: Instant) = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.ofHours(8)).format(at)

    private fun cover(call: Call, m: JsonObject) = "${base(call)}covers/${m["materialId"].asString}.jpg"

    private fun url(call: Call, bucket: String, key: String) = "${base(call)}$bucket/$key"

    private fun base(call: Call) = "http://${call.header("Host")}/"

    /** One page of [list]: the "current" page (from 1) of [size] items. */
    private fun <T> page(list: List<T>, call: Call, size: Int): Map<String, Any> {
        val current = (call.param("current")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pages = ((list.size + size - 1) / size).coerceAtLeast(1)
        return mapOf("current" to current, "pages" to pages, "records" to list.drop((current - 1) * size).take(size))
    }

    private fun ok(data: Any?): Map<String, Any?> = mapOf("code" to 0, "msg" to "success", "data" to data)

    private fun fail(code: Int, msg: String): Map<String, Any?> = mapOf("code" to code, "msg" to msg, "data" to null)
}

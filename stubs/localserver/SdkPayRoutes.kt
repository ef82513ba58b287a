/*
 * Stand-in for the in-app SDK's pay centre (part of the local server, see LocalServer.kt): it
 * makes orders for the pay page, lists price grades, their products and pay channels, converts
 * amounts, and takes Google Play purchase notices. Google Play can't be asked here whether a
 * purchase token is real: the pay centre knows only the purchases a test sets with
 * setGooglePurchase, so no notice succeeds otherwise. State lives in memory; answers are
 * {code, msg, data}, code 200 on success.
 */
package localserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Every route is wrapped by answer, which turns a Failure into {code, msg} with no data, and any
 * other result into code 200 with the block's return value as data. initOrder stores an Order
 * under a fresh id, with amount and currency taken from the grade whose id equals orderCode.
 * notify needs a purchase set by setGooglePurchase with the same productId, and it settles each
 * token at most once. It is synchronized, so two notices of one token can't both pass. The query
 * routes read only the fixed tables; for example, exchange turns 4.99 USD into EUR as 4.99 / 1.0 ×
 * 0.92 = "4.59".
 */
object SdkPayRoutes {
    const val OK = 200
    const val BAD_ARGUMENT = 1001
    const val ALREADY_PAY = 4001
    const val ORDER_ERROR = 4002

    class Order(val orderId: String, val orderCode: String, val pltType: String, val amount: String, val currency: String) {
        @Volatile var purchaseToken: String? = null
    }

    private class GooglePurchase(val productId: String, val googleOrderId: String)
    private class Grade(val gradeId: Long, val virtualCurrencyType: String, val amount: String, val currencyUnit: String)
    private class Failure(val code: Int, message: String) : RuntimeException(message)

    private val orders = ConcurrentHashMap<String, Order>()
    private val googlePurchases = ConcurrentHashMap<String, GooglePurchase>()
    private val notified = ConcurrentHashMap<String, String>()
    private val grades = listOf(Grade(1, "COIN", "0.99", "USD"), Grade(2, "COIN", "4.99", "USD"), Grade(3, "COIN", "9.99", "USD"))
    private val usdRates = mapOf("USD" to 1.0, "EUR" to 0.92, "JPY" to 150.0)

    fun register() {
        LocalServer.route("client/pay/order/init-page", answer { initOrder(it) })
        LocalServer.route("client/pay/google-pay/notify", answer { notify(it) })
        LocalServer.route("client/pay/grades/query", answer { call -> gradesOf(call).map(::gradeMap) })
        LocalServer.route("client/pay/grades/app-product", answer { gradeProducts(it) })
        LocalServer.route("client/pay/channels/query", answer { channels(it) })
        LocalServer.route("client/pay/exchange/query", answer { exchange(it) })
    }

    /** A purchase Google Play would confirm for [purchaseToken] (a test's own call sets it). */
    fun setGooglePurchase(purchaseToken: String, productId: String) {
        googlePurchases[purchaseToken] = GooglePurchase(productId, "GPA." + UUID.randomUUID())
    }

    fun order(orderId: String): Order? = orders[orderId]

    /** The purchase tokens the pay centre has settled. */
    fun notifiedTokens(): Set<String> = notified.keys

    private fun answer(block: (Call) -> Any?): (Call) -> Map<String, Any?> = { call ->
        try {
            mapOf("code" to OK, "msg" to "success", "data" to block(call))
        } catch (e: Failure) {
            mapOf("code" to e.code, "msg" to e.message)
        }
    }

    private fun need(call: Call, name: String): String =
        call.param(name)?.takeIf { it.isNotEmpty() } ?: throw Failure(BAD_ARGUMENT, "$name is required")

    private fun initOrder(call: Call): Map<String, Any?> {
        need(call, "appId")
        val code = need(call, "orderCode")
        val grade = grades.firstOrNull { it.gradeId.toString() == code } ?: throw Failure(ORDER_ERROR, "no product $code")
        val order = Order(UUID.randomUUID().toString().replace("-", ""), code, need(call, "pltType"), grade.amount, grade.currencyUnit)
        orders[order.orderId] = order
        return mapOf("orderId" to order.orderId, "orderCode" to code, "pltType" to order.pltType,
            "amount" to order.amount, "currency" to order.currency)
    }

    @Synchronized
    private fun notify(call: Call): Map<String, Any?> {
        need(call, "appId")
        val token = need(call, "token")
        val productId = need(call, "productId")
        val purchase = googlePurchases[token]
        if (purchase == null || purchase.productId != productId) throw Failure(ORDER_ERROR, "purchase not found")
        if (notified.containsKey(token)) throw Failure(ALREADY_PAY, "purchase already settled")
        val order = call.param("orderId")?.let { orders[it] }
        order?.purchaseToken = token
        notified[token] = productId
        return mapOf(
            "amount" to (order?.amount ?: ""), "currency" to (order?.currency ?: "USD"), "basePlanId" to null,
            "payInfo" to mapOf("uid" to call.param("appUid"), "orderId" to call.param("orderId"),
                "otherOrderId" to purchase.googleOrderId, "productId" to productId, "purchaseToken" to token)
        )
    }

    private fun gradesOf(call: Call) = need(call, "virtualCurrencyType").let { type -> grades.filter { it.virtualCurrencyType == type } }

    private fun gradeMap(g: Grade) = mapOf("gradeId" to g.gradeId, "amount" to g.amount, "currencyUnit" to g.currencyUnit,
        "countryCode" to "US")

    private fun gradeProducts(call: Call) = gradesOf(call).filter {
        val id = call.param("productId") ?: call.param("appProductId")
        id.isNullOrEmpty() || id == it.gradeId.toString()
    }.map { mapOf("productId" to it.gradeId, "appProductId" to it.gradeId.toString(), "gradeId" to it.gradeId,
        "amount" to it.amount, "currencyUnit" to it.currencyUnit) }

    private fun amounts(call: Call): List<String> =
        call.json.getAsJsonArray("amounts")?.map { it.asString }?.takeIf { it.isNotEmpty() }
            ?: throw Failure(BAD_ARGUMENT, "amounts is required")

    private fun channels(call: Call): Map<String, Any?> {
        need(call, "virtualCurrencyType")
        return amounts(call).associateWith { mapOf("amount" to it, "channels" to listOf("GOOGLE")) }
    }

    private fun exchange(call: Call): Map<String, Any?> {
        need(call, "virtualCurrencyType")
        val from = usdRates[need(call, "fromCurrencyUnit")] ?: throw Failure(BAD_ARGUMENT, "unknown currency")
        val toUnit = need(call, "toCurrencyUnit")
        val to = usdRates[toUnit] ?: throw Failure(BAD_ARGUMENT, "unknown currency")
        return mapOf("fromCurrencyUnit" to call.param("fromCurrencyUnit"), "toCurrencyUnit" to toUnit,
            "amounts" to amounts(call).associateWith { "%.2f".format(java.util.Locale.US, it.toDouble() / from * to) })
    }
}

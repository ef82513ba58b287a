package app.push

/** The push bindings UserManager keeps in step with the signed-in user. */
interface PushService {
    fun delAccounts()
    fun upsertAccount(userId: String)
    fun unregisterPush()
}

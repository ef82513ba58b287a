package app.loading

/**
 * Loading shown by a model while its work runs (see app.net.bindLoading).
 */
interface CoroutineCanceller {
    fun showLoading(text: String = "")

    fun hideLoading()
}

package app.nav

/**
 * Holds the screen that moves the app on once start-up is done (the splash while it shows).
 */
class NavigatorHolder private constructor() {
    interface Navigator {
        fun next()
    }

    private var navigator: Navigator? = null

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    /** Moves the held screen on; nothing happens when none is held. */
    fun next() {
        navigator?.next()
    }

    companion object {
        @JvmStatic
        val instance: NavigatorHolder by lazy { NavigatorHolder() }
    }
}

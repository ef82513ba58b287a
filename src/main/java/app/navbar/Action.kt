/*
 * Declares an action to perform, with a checkSelf hook that defaults to doing nothing.
 */
package app.navbar

interface Action {
    fun perform()

    fun checkSelf() {
    }
}

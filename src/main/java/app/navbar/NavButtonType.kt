package app.navbar

/**
 * The kind of left button a nav bar shows.
 */
enum class NavButtonType {
    ICON,
}

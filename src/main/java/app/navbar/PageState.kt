package app.navbar

/**
 * What a decorated page shows: its content, or the view of a state laid over it.
 */
enum class PageState {
    CONTENT,
    LOADING,
}

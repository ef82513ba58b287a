package instance

/**
 * SINGLETON keeps the first instance it builds; FACTORY builds a new one on every lookup.
 */
enum class Kind {
    SINGLETON,
    FACTORY
}

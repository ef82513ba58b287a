package qualifier

/**
 * Tells apart two definitions of the same type; value is part of the registry key.
 */
interface Qualifier {
    val value: String
}

package instance

/**
 * Values handed to a definition at lookup time, in call order.
 */
class ParametersHolder(val values: MutableList<Any?> = mutableListOf())

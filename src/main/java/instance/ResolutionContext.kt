package instance

/**
 * What one lookup carries to the factory; a null parameters means an empty holder.
 */
class ResolutionContext(val parameters: ParametersHolder?)

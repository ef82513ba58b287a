/*
 * Index-returning helpers that bound the non-whitespace span of a string within [startIndex,
 * endIndex). Here whitespace means tab, line feed, form feed, carriage return and space. parse and
 * stripQuery use them to place the '?' check.
 */
package router

/**
 * Returns the exclusive end just after the last non-whitespace character, or startIndex if the
 * range is empty or all whitespace. For " ab  " with start 1, it steps back from index 4 to 'b' at
 * 2 and returns 3.
 */
fun String.trimEnd(startIndex: Int = 0, endIndex: Int = this.length): Int {
    var endIdx = endIndex - 1
    if (startIndex <= endIdx) {
        while (true) {
            val char = this[endIdx]
            if (char != '\t' && char != '\n' && char != '\u000C' && char != '\r' && char != ' ') break
            if (endIdx == startIndex) return startIndex
            endIdx--
        }
        return endIdx + 1
    }
    return startIndex
}

/**
 * Returns the first non-whitespace index, or endIndex if there is none.
 */
fun String.skipWhitespace(startIndex: Int = 0, endIndex: Int = this.length): Int {
    var index = startIndex
    while (index < endIndex) {
        val char = this[index]
        if (char == '\t' || char == '\n' || char == '\u000C' || char == '\r' || char == ' ') index++
        else return index
    }
    return endIndex
}

/** Strips the query part ('?params') from a url, if present. */
internal fun String.stripQuery(): String {
    val startIndex = skipWhitespace()
    val endIndex = trimEnd(startIndex)
    val queryIndex = indexOf('?')
    // With no '?' in range, the original string comes back without trimming.
    if (queryIndex in 0..endIndex) {
        return substring(startIndex, queryIndex)
    }
    return this
}

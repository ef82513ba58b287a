/*
 * Holds the label of a feedback problem and whether it is checked; it is unchecked by default.
 */
package app.setting

data class ProblemData(
    val text: String,
    val state: Boolean = false
)

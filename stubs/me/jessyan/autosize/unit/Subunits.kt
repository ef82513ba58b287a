// Stand-in for AutoSize's subunit choice (the library is not served here).
package me.jessyan.autosize.unit

enum class Subunits {
    NONE,
    PT
}

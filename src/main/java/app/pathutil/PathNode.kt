package app.pathutil

import java.nio.file.Path

/**
 * A visited path with an optional identity value and its parent node.
 */
class PathNode(
    val path: Path,
    value: Any?,
    parent: PathNode?
) {
    /**
     * isSameFileAsAncestor walks this chain upward, and null marks the root.
     */
    val parent: PathNode?
    val value: Any?

    var iterator: MutableIterator<PathNode>? = null

    init {
        this.parent = parent
        this.value = value
    }
}

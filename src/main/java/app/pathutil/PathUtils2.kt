package app.pathutil

import java.nio.file.Path
import java.nio.file.Paths

/**
 * Relative path computation that tolerates leading ".." elements.
 */
object PathUtils2 {
    /** 空路径 (没有名称元素)。  */
    private val emptyPath: Path = Paths.get("")
    /** 父路径 (一个名称元素 "..")。  */
    private val parentPath: Path = Paths.get("..")

    fun relativeTo(path: Path, base: Path): Path {
        // normalize the paths (which removes unnecessary "." elements)
        val b0 = base.normalize()
        val p0 = path.normalize()
        val relative = b0.relativize(p0)
        // Take the shorter path length for the common offset
        val cnt = minOf(b0.nameCount, p0.nameCount)
        // Each leading ".." in the base must be matched. Base "../a" with path "../b" passes,
        // while base "../a" with path "b" throws IllegalArgumentException.
        for (i in 0 until cnt) {
            // stop at the first base element that isn't ".."
            if (b0.getName(i) != parentPath) break
            val other = p0.getName(i)
            // a leading ".." in the base must be matched by the path
            require(other == parentPath)
            { "Unable to compute relative path" }
        }
        var result = p0
        // An empty base with a different path returns the normalized path unchanged; for example,
        // base "" and path "x/y" give "x/y".
        if (p0 == b0 || b0 != emptyPath) {
            val rp = relative.toString()
            val separator = relative.fileSystem.separator
            // drop a leading separator from the relative result
            result = if (rp.startsWith(separator)) {
                relative.fileSystem
                    .getPath(rp.drop(relative.fileSystem.separator.length))
            } else relative
        }
        return result
    }
}

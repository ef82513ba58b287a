package app.pathutil

import java.io.IOException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

/**
 * Returns true if the node's file is the same as one of its ancestors, i.e. the walk has hit a cycle.
 */
fun isSameFileAsAncestor(node: PathNode): Boolean {
    var parent = node.parent
    while (parent != null) {
        try {
            // File keys are compared only when both are known. If either is null, Files.isSameFile
            // is used instead, which touches the file system.
            if (parent.value != null && node.value != null) {
                // Do value based tests
                if (parent.value == node.value) {
                    return true
                }
            } else {
                // Fall Back to OS based checks
                if (Files.isSameFile(parent.path, node.path)) {
                    return true
                }
            }
        } catch (ignore: IOException) {
            // We're unable to determine if the files are the same so we treat them as separate entities
        } catch (ignore: SecurityException) {
        }
        parent = parent.parent
    }
    return false
}

/** Gets the [java.nio.file.attribute.BasicFileAttributes.fileKey()] for a [Path].  */
fun getFileKey(path: Path, vararg options: LinkOption): Any? {
    return try {
        // fileKey() can itself be null when the file system offers no key, so callers get null in
        // that case too.
        Files.readAttributes(path, BasicFileAttributes::class.java, *options).fileKey()
    } catch (ignore: Throwable) {
        // any failure means no key is available
        null
    }
}

package app.imagecache

import base.TaggedBase

import java.io.File

public class ImageCacheLocator protected constructor() : TaggedBase(0) {
    companion object {
        /** Returns the "image_cache" entry resolved against [file]. */
        @JvmStatic
        public fun resolveImageCacheDir(file: File): File {
            return file.withImageCacheName()
        }
    }
}

/**
 * Resolves "image_cache" against this file; a rooted entry is returned as it is,
 * otherwise it is appended, adding a separator when this path lacks a trailing one.
 */
private fun File.withImageCacheName(): File {
    // The name is fixed and relative. It holds no separator and does not end in ':', so no branch
    // below sets prefixLength and the result is always joined onto this path.
    val name = File("image_cache")
    val path = name.path
    val sep = File.separatorChar
    var prefixLength = 0
    val firstSep = path.indexOf(sep, startIndex = 0)
    if (firstSep == 0) {
        // It could be UNIX Path or UNC path
        if (path.length > 1 && path[1] == sep) {
            val start = path.indexOf(sep, startIndex = 2)
            if (start >= 0) {
                val end = path.indexOf(sep, startIndex = start + 1).let { if (it >= 0) it + 1 else path.length }
                prefixLength = end
            } else {
                prefixLength = firstSep + 1
            }
        } else {
            prefixLength = firstSep + 1
        }
    } else if (firstSep > 0 && path[firstSep - 1] == ':') {
        // It could be Windows Path with drive
        prefixLength = firstSep + 1
    } else if (firstSep == -1 && path.endsWith(':')) {
        // It could be a bare drive name
        prefixLength = path.length
    }

    val hasPrefix = prefixLength > 0
    // With '/' as separator, "/data/cache" and "/data/cache/" both give "/data/cache/image_cache".
    // An empty path gives "image_cache".
    return if (hasPrefix) name else (if (this.toString().isEmpty() || this.toString().endsWith(sep)) {
        File(this.toString() + name)
    } else {
        File(this.toString() + sep + name)
    })
}

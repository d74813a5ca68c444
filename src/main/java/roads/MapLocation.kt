package roads

import java.io.File

/** The on-disk cache of road networks: one file per network in [dir], oldest dropped past [cacheLimit] bytes. */
class MapLocation(directory: File, maxSizeBytes: Long) {
  @JvmField val dir: File = directory
  @JvmField val cacheDir: File = directory
  @JvmField @Volatile var cacheLimit: Long = maxSizeBytes

  fun file(name: String): File = File(dir, name)

  /** Drops the least recently used files until the cache fits its limit; [keep] is never dropped. */
  fun refresh(keep: File?) {
    val files = dir.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
    var total = files.sumOf { it.length() }
    for (f in files) {
      if (total <= cacheLimit) break
      if (f == keep) continue
      total -= f.length()
      f.delete()
    }
  }

  companion object {
    /** Cache limits offered in the settings, in bytes. */
    @JvmField val limitOptions: List<Long> = listOf(50L, 150L, 500L, 1024L).map { it * 1024 * 1024 }
  }
}

package t

/** LazyLayoutPrefetchState under the files' name. */
typealias z_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

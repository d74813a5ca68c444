package app.layout

/**
 * Stand-in: a library group of items (libmap: near a lazy-layout interval; the real class is not identified).
 * Only LambdaRouter kind 10 reads it, for its [items].
 */
interface ItemGroup {
    val items: Iterable<Any?>
}

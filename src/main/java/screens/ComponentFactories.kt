package screens

import android.content.Context

/** Factory of a library-version component whose version is read from the app's Context by [extractor]. */
class VersionFactory(private val libraryName: String, private val kind: Int, private val extractor: A0.F_2) {
  fun create(context: Context): M2.a_2 = M2.a_2(libraryName, extractor.a(context))
}

/** Factory that hands out one instance made up front. */
class InstanceFactory(private val instance: Any, private val kind: Int) {
  fun create(): Any = instance
}

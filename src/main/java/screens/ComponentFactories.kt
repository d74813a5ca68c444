package screens

import android.content.Context
import components.ComponentFactory
import container.RestrictedContainer

/** Factory of a library-version component whose version is read from the app's Context by [extractor]. */
class VersionFactory(private val libraryName: String, private val kind: Int, private val extractor: A0.F_2) :
  ComponentFactory {
  fun create(context: Context): M2.a_2 = M2.a_2(libraryName, extractor.a(context))

  override fun create(container: RestrictedContainer): Any = create(container.get(Context::class.java) as Context)
}

/** Factory that hands out one instance made up front. */
class InstanceFactory(private val instance: Any, private val kind: Int) : ComponentFactory {
  fun create(): Any = instance

  override fun create(container: RestrictedContainer): Any = instance
}

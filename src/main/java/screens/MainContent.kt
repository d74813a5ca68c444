package screens

import app.session.SessionReady

/**
 * The signed-in rider's content inside MainScaffold. Its screen is AppHelpers.RiderHome (app/helpers/AppHelpers.kt),
 * which is still left out of the build; until it compiles this draws nothing.
 */
class MainContent(private val ready: SessionReady) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? = Unit
}

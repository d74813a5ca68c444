package screens

import androidx.compose.runtime.Composable
import app.helpers.AppHelpers
import app.session.SessionReady

/** The signed-in rider's content inside MainScaffold: AppHelpers.RiderHome. */
class MainContent(private val ready: SessionReady) : i3.e_2 {
  private val home: @Composable () -> Unit = { AppHelpers.RiderHome(ready) }

  /** Compiled, a `@Composable () -> Unit` is a Function2(composer, changed); [p1] is the composer. */
  @Suppress("UNCHECKED_CAST")
  override fun h(p1: Any?, p2: Any?): Any? = ((home as Any) as Function2<Any?, Int, Any?>)(p1, 0)
}

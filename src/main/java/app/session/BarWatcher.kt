package app.session

import kotlinx.coroutines.CoroutineScope

/** Saves the lite-mode switch whenever it changes ("1" on, "0" off). */
class BarWatcher(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    session._liteMode.collect { on -> session.prefs.put("lite", if (on) "1" else "0") }
  }
}

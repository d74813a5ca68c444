package rider

import app.session.AppSession
import kotlinx.coroutines.CoroutineScope

/** Once per process: drops cached photos and chat media older than a week. */
class MapRefreshTask(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    session.clearCacheOlderThan(7L * 24 * 60 * 60 * 1000)
  }
}

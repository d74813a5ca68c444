package app.session

import okhttp3.Request

/** The session side of the realtime connection: the socket is opened on the session's client at its current realtime URL. */
class RealtimeListener(private val session: AppSession) : SessionRef {
  override val socketFactory: SocketFactory
    get() = SocketFactory(session.httpClient, Request.Builder().url(session.realtimeUrl).build())
}

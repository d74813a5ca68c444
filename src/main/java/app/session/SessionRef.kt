package app.session

import okhttp3.Request
import platform.HttpClientFactory

/** What a realtime client needs from the session to open its socket. */
interface SessionRef {
  val socketFactory: SocketFactory
}

/** The HTTP client that opens the socket and the request for the socket URL. */
class SocketFactory(val client: HttpClientFactory, val request: Request)

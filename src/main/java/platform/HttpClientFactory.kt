package platform

import D1.RealtimeSocket
import S1.SocketListener
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's OkHttp client; also opens realtime sockets, with the listener's token in the URL. */
class HttpClientFactory(val client: OkHttpClient) {
  fun open(request: Request, listener: SocketListener): RealtimeSocket {
    val url = request.url.newBuilder().setQueryParameter("token", listener.token).build()
    val webSocket = client.newWebSocket(request.newBuilder().url(url).build(), listener)
    return RealtimeSocket(webSocket, listener).also { listener.socketRef.element = it }
  }
}

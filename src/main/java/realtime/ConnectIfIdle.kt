package realtime

/** Marks the client as running and connects, unless it is already running. */
internal suspend fun ConnectIfIdle(owner: RealtimeClient) {
  // A second call while running does nothing.
  if (!owner.running) {
    owner.running = true
    owner.connect()
  }
}

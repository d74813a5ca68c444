package realtime

/** Refreshes the HTTP session of the realtime client. */
internal suspend fun RefreshSession(owner: RealtimeClient) {
  // The refresh result is ignored here.
  owner.httpClient.refreshSession()
}

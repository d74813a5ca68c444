package app.payment

import app.parsing.CityParser
import app.session.AppSession

/** Loads the city list; request and parsing errors end up in the returned Result. */
class CitiesLoader internal constructor(private val session: AppSession) {
    /**
     * Cancellation is caught by runCatching too and returned as a failure.
     */
    suspend fun send() = runCatching {
        CityParser.parseCities(session.apiClient.request("GET /v1/geo/cities"))
    }
}

/*
 * Sends user actions to the backend: recording a policy consent, opening a support case, sharing a
 * trip and charging a driver wallet. Each function reads Compose state or arguments, builds a JSON
 * body with ApiResponses.fieldMapOf and issues one POST through session.apiClient. Results go back
 * through a callback or by writing a MutableState. Each function returns without a request when
 * its required input is missing.
 */
package app.screens

import app.json.ApiResponses
import kotlinx.serialization.json.JsonObject as FieldMap
import app.session.AppSession

internal suspend fun recordConsent(
	session: AppSession,
	valueState: androidx.compose.runtime.MutableState<FieldMap?>,
	state: androidx.compose.runtime.MutableState<Boolean>,
	failures: androidx.compose.runtime.MutableState<Int>,
	payload: () -> Unit
) {
	// Without a loaded policy object, nothing is sent and payload is not called.
	val value = valueState.value ?: return
	try {
		var apiClient = session.apiClient

		// Four fields are copied from the policy object's kind, version, sha256 and language keys;
		// read_to_end takes the current value of state.
		val consentFields = arrayOf(Pair("policy_type", ApiResponses.getString(value, "kind")), Pair("policy_version", ApiResponses.getString(value, "version")), Pair("document_sha256", ApiResponses.getString(value, "sha256")), Pair("language", ApiResponses.getString(value, "language")), Pair("read_to_end", state.value))

		// The consents field is a list holding a single entry.
		var list = listOf(ApiResponses.fieldMapOf(*consentFields))

		var body = ApiResponses.fieldMapOf(Pair("consents", list))

		var response = apiClient.request("POST /v1/me/consents", null, null, body)
	} catch (e: Exception) {
		// The counter goes up before the rethrow, so the caller still receives the exception.
		failures.value = failures.value + 1
		throw e
	}
	// payload sits outside the try, so it runs only after the request finished without throwing.
	payload()
}

internal suspend fun createSupportCase(
	session: AppSession,
	topic: androidx.compose.runtime.MutableState<String?>,
	tripId: androidx.compose.runtime.MutableState<String?>,
	description: androidx.compose.runtime.MutableState<String>,
	onResult: (FieldMap) -> Unit
) {
	val value = topic.value ?: return
	var apiClient = session.apiClient
	// A trip id is sent only for topics listed in SupportScreens.quickTopics; for any other topic
	// trip_id is null.
	var tripIdValue = if (value in SupportScreens.quickTopics) tripId.value else null

	var descriptionText = description.value.trim().toString()
	// A blank description is sent as null, e.g. "  " trims to "" and becomes null.
	var descriptionValue = if (descriptionText.length == 0) null else descriptionText

	var map = ApiResponses.fieldMapOf(Pair("topic", value), Pair("trip_id", tripIdValue), Pair("description", descriptionValue))

	var response = apiClient.request("POST /v1/me/support/cases", null, null, map)

	// onResult is called only when the response is a FieldMap; otherwise nothing happens.
	val resultMap = response as? FieldMap
	if (resultMap != null) {
		onResult(resultMap)
	}
}

internal suspend fun shareTrip(
	session: AppSession,
	trip: FieldMap?,
	notifyContacts: androidx.compose.runtime.MutableState<Boolean>,
	result: androidx.compose.runtime.MutableState<FieldMap?>
) {
	val poll = trip ?: return
	var apiClient = session.apiClient
	var tripId = ApiResponses.getString(poll, "trip_id")

	// Supplies the value for the {id} placeholder in the route below.
	var map = mapOf("id" to tripId)

	var body = ApiResponses.fieldMapOf(Pair("notify_contacts", notifyContacts.value))

	var response = apiClient.request("POST /v1/safety/trips/{id}/share", map, null, body)

	// A response that is not a FieldMap stores null.
	result.value = response as? FieldMap
}

internal suspend fun chargeWallet(
	session: AppSession,
	amount: Long?,
	tripId: String?,
	result: androidx.compose.runtime.MutableState<FieldMap?>
) {
	val longValue = amount ?: return
	// Zero or negative amounts, e.g. 0, return without a request and leave result unchanged.
	if (longValue <= 0) {
		return
	}
	var apiClient = session.apiClient

	var body = ApiResponses.fieldMapOf(Pair("amount", longValue), Pair("trip_id", tripId))

	var response = apiClient.request("POST /v1/driver/wallet/charges", null, null, body)

	result.value = ApiResponses.asObject(response)
}

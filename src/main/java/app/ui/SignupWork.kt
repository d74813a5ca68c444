/*
 * Suspend steps of the driver signup. Each one sends the given headers through the ApiClient:
 * document and vehicle-photo uploads go through DocumentUploader, sendVehicle builds the vehicle
 * from the ActionState form fields, and submitApplication posts the application.
 */
package app.ui

import api.ApiClient
import app.json.asObject
import app.json.jsonObjectOf
import app.json.str
import app.screens.ActionState
import app.screens.DocumentUploader

suspend fun uploadDocument(client: ApiClient, kind: String, state: ActionState, headers: Map<String, String>) =
  DocumentUploader(client, state, kind, headers).uploadDriverDocument()

/** Creates the vehicle once; its id is kept so a retry does not post it again. */
suspend fun sendVehicle(state: ActionState, client: ApiClient, headers: Map<String, String>) {
  if (state.vehicleId != null) return
  // Blank or non-numeric seats default to 4 and get ECONOMY only. For example, "7" gives 7 seats
  // and both ECONOMY and XL.
  val seats = state.seats.trim().toIntOrNull() ?: 4
  val body = jsonObjectOf(
    "make" to state.make.trim(),
    "model" to state.model.trim(),
    "year" to state.year.trim().toIntOrNull(),
    "color" to state.color.trim(),
    "license_plate" to state.plate.trim(),
    "seats" to seats,
    "service_classes" to if (seats >= 6) listOf("ECONOMY", "XL") else listOf("ECONOMY"),
  )
  // vehicleId is set only after the post returns. A thrown failure leaves it null, so a retry
  // posts again.
  state.vehicleId = client.request("POST /v1/driver/vehicles", body = body, headers = headers).asObject().str("vehicle_id")
}

suspend fun uploadVehiclePhoto(client: ApiClient, state: ActionState, kind: String, headers: Map<String, String>) =
  DocumentUploader(client, state, kind, headers).uploadVehicleDocument()

/**
 * Posts with no body.
 */
suspend fun submitApplication(client: ApiClient, headers: Map<String, String>) {
  client.request("POST /v1/driver/submit", headers = headers)
}

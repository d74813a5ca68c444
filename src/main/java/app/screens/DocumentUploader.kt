/*
 * Uploads one driver document, chosen by docType from the driver's document map, as raw
 * octet-stream bytes with the caller's extra headers, either to the driver's own documents or to
 * the vehicle documents addressed by driver.id.
 */
package app.screens

import api.ApiClient
class DocumentUploader(
    private val client: ApiClient,
    private val driver: ActionState,
    private val docType: String,
    private val extraHeaders: Map<String, String>,
) {
    /**
     * The !! throws when no document is stored under docType, before any request is made.
     */
    suspend fun uploadDriverDocument() {
        client.upload(
            endpoint = "PUT /v1/driver/documents/{doc_type}",
            pathParams = mapOf("doc_type" to docType),
            bytes = driver.documents[docType]!!.bytes,
            contentType = "application/octet-stream",
            headers = extraHeaders,
        )
    }

    suspend fun uploadVehicleDocument() {
        client.upload(
            endpoint = "PUT /v1/driver/vehicles/{id}/documents/{doc_type}",
            pathParams = mapOf("id" to driver.id, "doc_type" to docType),
            bytes = driver.documents[docType]!!.bytes,
            contentType = "application/octet-stream",
            headers = extraHeaders,
        )
    }
}

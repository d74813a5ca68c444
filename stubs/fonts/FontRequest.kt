package fonts

/** androidx.core's FontRequest, taking its certificate lists as any lists of byte arrays. */
class FontRequest(providerAuthority: String, providerPackage: String, query: String, certificates: List<List<ByteArray>>) {
    val request = androidx.core.provider.FontRequest(providerAuthority, providerPackage, query, certificates)
}

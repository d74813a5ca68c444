package app.parsing

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * kotlinx.serialization.json's deferred element descriptors of JsonElementSerializer, by [kind]:
 * 9 JsonPrimitive, 10 JsonNull, 11 JsonLiteral, 12 JsonObject, 13 JsonArray.
 */
class LambdaTable(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        9 -> JsonPrimitive.serializer().descriptor
        10 -> JsonNull.serializer().descriptor
        11 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        12 -> JsonObject.serializer().descriptor
        13 -> JsonArray.serializer().descriptor
        else -> throw IllegalArgumentException("kind $kind")
    }
}

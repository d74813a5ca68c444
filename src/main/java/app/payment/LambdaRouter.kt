/*
 * Runs one of twelve numbered branches or a fallback, chosen by the constructor's kind, so one
 * class can serve as many (Any?) -> Any? lambdas. Each branch casts its argument to the type it
 * expects, so passing the wrong type for a kind throws ClassCastException. Branches that only act
 * return Unit; the others return a string, a sequence or a nullable dispatcher.
 */
package app.payment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.layout.ItemGroup
import app.parsing.LambdaTable
import app.support.RiderSupport
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/** Several small lambdas behind one class; [kind] selects which one runs. */
internal class LambdaRouter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 11, negatives included, falls through to the else branch.
        return when (kind) {
            0 -> {
                y0.s_2.f(p1 as SemanticsPropertyReceiver, 0)
                Unit
            }
            1 -> {
                y0.s_2.d(p1 as SemanticsPropertyReceiver)
                Unit
            }
            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", H3.n_2(LambdaTable(9)))
                builder.element("JsonNull", H3.n_2(LambdaTable(10)))
                builder.element("JsonLiteral", H3.n_2(LambdaTable(11)))
                builder.element("JsonObject", H3.n_2(LambdaTable(12)))
                builder.element("JsonArray", H3.n_2(LambdaTable(13)))
                Unit
            }
            3 -> {
                val (key, value) = p1 as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                // Writes the key quoted and escaped.
                I3.p_2.a(builder, key)
                // Yields one key:value member text, with the value written through its own
                // toString.
                builder.append(':').append(value).toString()
            }
            4 -> {
                val element = p1 as kotlin.coroutines.CoroutineContext.Element
                // Yields null instead of throwing when the context element is not a dispatcher.
                element as? kotlinx.coroutines.CoroutineDispatcher
            }
            5 -> {
                y0.s_2.d(p1 as SemanticsPropertyReceiver)
                Unit
            }
            6 -> {
                y0.s_2.d(p1 as SemanticsPropertyReceiver)
                Unit
            }
            // The result is a String, since uppercasing a Char can give several characters; an
            // empty input makes first() throw.
            7 -> (p1 as String).first().uppercase()
            8 -> {
                y0.s_2.e(p1 as SemanticsPropertyReceiver, RiderSupport.localized("common.loading"))
                Unit
            }
            9 -> {
                y0.s_2.d(p1 as SemanticsPropertyReceiver)
                Unit
            }
            // Nothing is iterated until the caller consumes the sequence.
            10 -> (p1 as ItemGroup).items.asSequence()
            11 -> {
                y0.s_2.e(p1 as SemanticsPropertyReceiver, RiderSupport.localized("map.label"))
                Unit
            }
            else -> {
                // The cast only checks the argument; a non-Long throws.
                p1 as Long
                Unit
            }
        }
    }
}

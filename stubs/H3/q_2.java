package H3;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The descriptor of kotlinx.serialization.json's JsonLiteralSerializer (a package-private object). */
public final class q_2 {
    /**
     * Same name and kind, but not JsonLiteralSerializer's own instance.
     */
    public static final SerialDescriptor a =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    private q_2() {
    }
}

package I3;

public final class g_2 extends kotlinx.serialization.json.internal.JsonException {
    public g_2(String message) {
        super(message);
    }
}

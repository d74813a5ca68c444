package G;

/** Compose's MutableState under its obfuscated name; setValue is declared here so that Kotlin callers may call it by name. */
public interface d0_2 extends a1_2, androidx.compose.runtime.MutableState<Object> {
    @Override
    void setValue(Object value);
}

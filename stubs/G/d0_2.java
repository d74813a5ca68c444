package G;

/** Compose's MutableState under its obfuscated name; setValue is declared here so that Kotlin callers may call it by name. */
public interface d0_2 extends a1_2, androidx.compose.runtime.MutableState<Object> {
    @Override
    void setValue(Object value);

    /** [state] as a d0_2: itself when it is one, else a view that reads and writes it. */
    @SuppressWarnings("unchecked")
    static d0_2 of(androidx.compose.runtime.MutableState<?> state) {
        if (state instanceof d0_2) {
            return (d0_2) state;
        }
        androidx.compose.runtime.MutableState<Object> target = (androidx.compose.runtime.MutableState<Object>) state;
        return new d0_2() {
            @Override
            public Object getValue() {
                return target.getValue();
            }

            @Override
            public void setValue(Object value) {
                target.setValue(value);
            }

            @Override
            public Object component1() {
                return target.component1();
            }

            @Override
            public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
                return target.component2();
            }
        };
    }
}

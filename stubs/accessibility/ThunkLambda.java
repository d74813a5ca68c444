package accessibility;

/** SemanticsPropertyReceiver, as AccessibilityKey uses it. */
public interface ThunkLambda {
    void set(Object key, Object value);
}

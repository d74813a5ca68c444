package accessibility;

/** SemanticsPropertyKey's default merge policy: the parent's value, else the child's. */
public final class AccessibilityDefaults {
    public static final i3.e_2 mergeFn = (parent, child) -> parent != null ? parent : child;

    private AccessibilityDefaults() {
    }
}

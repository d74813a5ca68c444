/*
 * Holds a label, a role of type e_2 and a mutable focusable flag. accept passes this key and a
 * message on to the thunk's set method.
 */
package accessibility;

import i3.e_2;

public final class AccessibilityKey {

    public final String label;
    public final e_2 role;
    public boolean focusable;

    public final void accept(ThunkLambda thunk, Object message) {
        thunk.set(this, message);
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + label;
    }

    public AccessibilityKey(String label) {
        // Without a role argument, the key takes AccessibilityDefaults.mergeFn as its role, and
        // focusable stays false.
        this(label, AccessibilityDefaults.mergeFn);
    }

    public AccessibilityKey(String label, boolean focusable, e_2 role) {
        this(label, role);
        this.focusable = focusable;
    }

    public AccessibilityKey(String label, e_2 role) {
        this.label = label;
        this.role = role;
    }
}

/*
 * Builds a lookup table once, at class load, from lifecycle event ordinals to small case numbers
 * that switch statements can branch on.
 */
package app.screens;

import androidx.lifecycle.Lifecycle;

import app.model.PartyRole;

public abstract class EnumSwitchMaps {
    // Holds the switch mapping for lifecycle event ordinals.
    public static final int[] $SwitchMap$app$model$UserRole;

    static {
        int[] roles = new int[PartyRole.values().length];
        try {
            roles[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PartyRole rider = PartyRole.RIDER;
            roles[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        // Each event gets its number by ordinal: ON_RESUME is 1, ON_PAUSE 2, ON_STOP 3 and
        // ON_DESTROY 4. Every other event stays 0, and an entry whose constant is missing at run
        // time is caught and left at 0.
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            events[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            events[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$app$model$UserRole = events;
    }
}

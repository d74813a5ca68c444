/*
 * Each class holds one SafetyComponents composable's arguments and changed flags; invoke casts the
 * composer to G.p_2 and calls that composable again with the flags from restarted, which hands
 * changed with its lowest bit set to G.d_2.Y. The second invoke argument is never read.
 */
package app.screens

import kotlinx.serialization.json.JsonObject

// Restart blocks of the SafetyComponents composables: each calls its composable again with the first call's
// arguments and changed flags (plus the force bit).

private fun restarted(changed: Int) = G.d_2.Y(changed or 1)

/** Kind 6: SafetyComponents.ContactsScreen. */
class RestartAction(private val onBack: () -> Any?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The same stored changed value is used on every call, so each restart of ContactsScreen
        // gets identical flags; for example a stored changed of 6 reaches G.d_2.Y as 7.
        SafetyComponents.ContactsScreen(onBack, composer as G.p_2, restarted(changed))
        return Unit
    }
}

/** Kind 1: SafetyComponents.EmergencyButton. */
class TextRestartAction(private val number: String, private val onCall: () -> Any?, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SafetyComponents.EmergencyButton(number, onCall, composer as G.p_2, restarted(changed))
        return Unit
    }
}

/** SafetyComponents.ReportScreen. */
class ReportRestart(private val trip: JsonObject?, private val location: JsonObject?, private val onBack: () -> Any?, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SafetyComponents.ReportScreen(trip, location, onBack, composer as G.p_2, restarted(changed))
        return Unit
    }
}

/** Kind 1: SafetyComponents.SafetyScreen(trip, location, onClose); kind 2: SafetyComponents.Banner(icon, text, onClose). */
class TripleRestart(private val first: Any?, private val second: Any?, private val third: Any?, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as G.p_2
        // Only kind 1 selects SafetyScreen, and kind 2 or any other kind falls through to Banner,
        // so the stored arguments must match the kind or the casts below throw ClassCastException.
        if (kind == 1) {
            SafetyComponents.SafetyScreen(first as JsonObject?, second as app.geo.GeoPoint?, third as () -> Any?, c, restarted(changed))
        } else {
            // Casting null to String throws, so Banner needs a non-null icon and text, while its
            // onClose may be null, unlike the onClose of SafetyScreen above.
            SafetyComponents.Banner(first as String, second as String, third as (() -> Any?)?, c, restarted(changed))
        }
        return Unit
    }
}

/** Kind 5: SafetyComponents.SafetyOverlay. */
class PairRestart(private val trip: JsonObject?, private val onHelp: () -> Any?, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SafetyComponents.SafetyOverlay(trip, onHelp, composer as G.p_2, restarted(changed))
        return Unit
    }
}

/*
 * No-argument actions that write to one MutableState, chosen by actionId. Most ids store a fixed
 * Boolean, string or null. Ids 3 and 4 flip the mute and speaker fields of the call state, ids 22
 * to 24 go through AppHelpers.setFlag, and ids 25 and 26 set or increment a Long. Ids 8, 9 and 12
 * to 20 store a name such as "main", "account" or "settings". AccountScreen uses ids 12 to 14 to
 * put "name", "password" or "delete" into its openDialog state.
 */
package app.screens;

import android.media.AudioManager;

import org.webrtc.MediaStreamTrack;

import call.CallManager;
import notify.CallState;
import app.helpers.AppHelpers;
import app.support.RiderSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleAction implements i3.a_2 {
    public final int actionId;
    /**
     * The value type in state depends on actionId: Boolean, String, Long or CallState. The casts
     * in ids 3, 4 and 26 throw if another type is stored.
     */
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction(G.d0_2 mutableState, int i) {
        this.actionId = i;
        state = mutableState;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        switch (actionId) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                // toggles the microphone
                CallManager callManager = CallManager.INSTANCE;
                // The new mute value is derived from the CallState held in state, while the copy
                // below is based on the current value of CallManager.state.
                boolean nowMuted = !((CallState) state.getValue()).muted;

                // A null audioTrack skips the track change, but the flow still records nowMuted.
                try {
                    MediaStreamTrack mediaStreamTrack = CallManager.audioTrack;
                    if (mediaStreamTrack != null) {
                        mediaStreamTrack.setEnabled(!nowMuted);
                    }
                } catch (RuntimeException ignored) {
                    // failures to toggle the track are ignored
                }

                // The mute flag is published even when enabling the track threw, because that
                // RuntimeException is swallowed above.
                MutableStateFlow stateFlow = CallManager.state;
                Object value = stateFlow.getValue();
                j3.j_2.e(value, "it");
                stateFlow.setValue(CallState.copy((CallState) value, null, null, nowMuted, false, null, null, 59));
                return unit;
            case 4:
                // toggles the speakerphone
                CallManager callManager2 = CallManager.INSTANCE;
                // The speaker flag is written to the state flow first. AudioManager is touched
                // only while activeCall is non-null, so toggling with no active call changes only
                // the stored flag.
                boolean speakerOn = !((CallState) state.getValue()).speakerOn;

                MutableStateFlow stateFlow2 = CallManager.state;
                Object value2 = stateFlow2.getValue();
                j3.j_2.e(value2, "it");
                CallState updated = CallState.copy((CallState) value2, null, null, false, speakerOn, null, null, 55);
                stateFlow2.setValue(updated);

                if (CallManager.activeCall != null) {
                    AudioManager audioManager = CallManager.host().context.getSystemService(AudioManager.class);
                    // A null AudioManager leaves the speakerphone untouched even though the flag
                    // has already flipped.
                    if (audioManager != null) {
                        CallManager.setSpeakerphone(audioManager, speakerOn);
                    }
                }

                return unit;
            case 5:
                state.setValue(null);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue("main");
                return unit;
            case 9:
                state.setValue("main");
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                state.setValue(null);
                return unit;
            case 12: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("name");
                return unit;
            }
            case 13: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("password");
                return unit;
            }
            case 14: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("delete");
                return unit;
            }
            case 15: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("trips");
                return unit;
            }
            case 16: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("inbox");
                return unit;
            }
            case 17: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("support");
                return unit;
            }
            case 18: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("account");
                return unit;
            }
            case 19: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("settings");
                return unit;
            }
            case 20: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue("licenses");
                return unit;
            }
            case 21: {
                Object screens = SupportScreens.INSTANCE;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 22:
                AppHelpers.setFlag(state, false);
                return unit;
            case 23:
                AppHelpers.setFlag(state, true);
                return unit;
            case 24:
                AppHelpers.setFlag(state, false);
                return unit;
            case 25:
                RiderSupport.setLong(state, 1200L);
                return unit;
            case 26:
                // Id 26 adds one to the stored Long, so 4 becomes 5. A non-Number value throws
                // ClassCastException, and null throws NullPointerException.
                state.setValue(Long.valueOf(((Number) state.getValue()).longValue() + 1));
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                // Any id not listed, including ids above 28, stores true.
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}

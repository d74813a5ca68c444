/*
 * Runs one of four picker or form actions, chosen by kind, using a boolean flag, a target and a
 * state slot. The branches store a trip id or null, open a launcher with MIME types, update a list
 * held in state by way of one of two W2.l_2 functions, or start a load after AppHelpers validates
 * the form. The constructor used sets the kind, except the first, which takes it as an argument.
 */
package app.screens;

import java.util.List;

import app.json.ApiResponses;
import app.helpers.AppHelpers;
import app.map.LoadStatus;

public final class PickerAction implements i3.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object state;

    /**
     * Used for kinds 0 and 2, which both read flag, target and a state holder.
     */
    public PickerAction(boolean flag, Object target, G.d0_2 state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.state = state;
    }

    public PickerAction(d.i_2 launcher, boolean flag, G.d0_2 state) {
        this.kind = 1;
        this.target = launcher;
        this.flag = flag;
        this.state = state;
    }

    /**
     * Always kind 3, which falls to the default branch: target holds the LoadStatus and state
     * holds the ActionState.
     */
    public PickerAction(LoadStatus loadStatus, ActionState actionState, boolean flag) {
        this.kind = 3;
        this.target = loadStatus;
        this.state = actionState;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        switch (this.kind) {
            case 0:
                {
                    String tripId;
                    // flag true stores null; flag false stores the "trip_id" string from the JSON
                    // target, or whatever getString returns when it is missing.
                    if (this.flag) {
                        tripId = null;
                    } else {
                        tripId = ApiResponses.getString((kotlinx.serialization.json.JsonObject) this.target, "trip_id");
                    }
                    ((G.d0_2) this.state).setValue(tripId);
                    break;
                }
            case 1:
                {
                    ((G.d0_2) this.state).setValue(Boolean.FALSE);
                    String[] mimeTypes;
                    // flag true allows only images; flag false also allows PDF documents.
                    if (this.flag) {
                        mimeTypes = new String[]{"image/*"};
                    } else {
                        mimeTypes = new String[]{"image/*", "application/pdf"};
                    }
                    ((d.i_2) this.target).a0(mimeTypes);
                    break;
                }
            case 2:
                {
                    String item = (String) this.target;
                    G.d0_2 mutableState = (G.d0_2) this.state;
                    // flag picks n0 or p0 to produce the new list from the current list and the
                    // item; the result replaces the stored list.
                    if (this.flag) {
                        mutableState.setValue(W2.l_2.n0((List) mutableState.getValue(), item));
                    } else {
                        mutableState.setValue(W2.l_2.p0((List) mutableState.getValue(), item));
                    }
                    break;
                }
            default:
                // load() runs only when validateYou accepts the action state with this flag;
                // otherwise nothing happens.
                if (AppHelpers.validateYou((ActionState) this.state, this.flag)) {
                    ((LoadStatus) this.target).load();
                }
                break;
        }
        return unit;
    }
}

package app.screens;

/**
 * Sets placeConfirmed to TRUE on an ActionState, but only when j3.j_2.a reports a match between
 * the state's selected place and the place captured when the action was built. Both kinds run the
 * same check, so kind does not change the outcome.
 */
public final class SelectionMatchAction implements i3.a_2 {
    public final int kind;
    public final ActionState actionState;
    public final kotlinx.serialization.json.JsonObject place;

    public SelectionMatchAction(int kind, ActionState actionState, kotlinx.serialization.json.JsonObject place) {
        this.kind = kind;
        this.actionState = actionState;
        this.place = place;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    ActionState actionState = this.actionState;
                    // With no match the action does nothing; it never sets the value to FALSE.
                    if (j3.j_2.a(actionState.getSelectedPlace(), this.place)) {
                        actionState.placeConfirmed.setValue(Boolean.TRUE);
                    }
                    break;
                }
            default:
                {
                    ActionState actionState2 = this.actionState;
                    if (j3.j_2.a(actionState2.getSelectedPlace(), this.place)) {
                        actionState2.placeConfirmed.setValue(Boolean.TRUE);
                    }
                    break;
                }
        }
        return V2.A_2.a;
    }
}

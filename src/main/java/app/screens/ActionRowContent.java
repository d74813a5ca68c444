/*
 * Adapts a stored action state, session and label to a two-argument callback. invoke takes a
 * composer and an Integer, then calls ActionRows.primaryRow for kinds 0, 1 and 2 and
 * ActionRows.secondaryRow for any other kind, always returning Unit.
 */
package app.screens;

import actions.ActionRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import G.p_2;
import runtime.ComposerUtils;
import app.session.AppSession;

public final class ActionRowContent implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 2 share one path, and every other value, including
     * negatives, takes the default.
     */
    public final int kind;
    public final ActionState state;
    public final AppSession session;
    public final String label;

    public ActionRowContent(ActionState actionState, AppSession appSession, String str, int flags, int kind) {
        this.kind = kind;
        this.state = actionState;
        this.session = appSession;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                // The changed value comes from updateChangedFlags(1), not from the incoming
                // integer, so each branch computes it afresh.
                int changed = ComposerUtils.updateChangedFlags(1);
                ActionState state = this.state;
                String label = this.label;
                ActionRows.primaryRow(state, session, label, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ActionState state = this.state;
                String label = this.label;
                ActionRows.primaryRow(state, session, label, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ActionState state = this.state;
                String label = this.label;
                ActionRows.primaryRow(state, session, label, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                ActionState state = this.state;
                String label = this.label;
                ActionRows.secondaryRow(state, session, label, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

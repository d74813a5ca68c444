package app.screens;

/** The new support request was created: closes the form (creating) and opens the new case (selected). */
public final class ConfirmDeleteAction implements i3.c_2 {
    private final G.d0_2 creating;
    private final G.d0_2 selected;
    private final int kind;

    public ConfirmDeleteAction(G.d0_2 creating, G.d0_2 selected, int kind) {
        this.creating = creating;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object i(Object created) {
        creating.setValue(Boolean.FALSE);
        selected.setValue(app.json.ApiResponses.getString(created, "case_id"));
        return V2.A_2.a;
    }
}

package app.screens;

/** The popup's safety button (kind 2): the popup is dismissed, then the safety screen opens. */
public final class MenuCallback implements i3.a_2 {
    private final i3.a_2 action;
    private final G.d0_2 visible;
    private final int kind;

    public MenuCallback(i3.a_2 action, G.d0_2 visible, int kind) {
        this.action = action;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object a() {
        visible.setValue(null);
        action.a();
        return V2.A_2.a;
    }
}

package app.screens;

/** Gallery row of the attach sheet: closes the sheet and opens the document picker for photos and videos. */
public final class LaunchAction implements i3.a_2 {
    public final d.i_2 launcher;
    public final G.d0_2 sheetVisible;

    public LaunchAction(d.i_2 launcher, G.d0_2 sheetVisible, int kind) {
        this.launcher = launcher;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public final Object a() {
        sheetVisible.setValue(Boolean.FALSE);
        launcher.a0(new String[]{"image/*", "video/*"});
        return V2.A_2.a;
    }
}

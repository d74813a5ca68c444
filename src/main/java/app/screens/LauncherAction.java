package app.screens;

/** The account's photo item: opens the image picker, unless a photo is still uploading. */
public final class LauncherAction implements i3.a_2 {
    private final d.i_2 picker;
    private final G.d0_2 uploading;
    private final int kind;

    public LauncherAction(d.i_2 picker, G.d0_2 uploading, int kind) {
        this.picker = picker;
        this.uploading = uploading;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (!(Boolean) uploading.getValue()) {
            picker.a0(new String[]{"image/*"});
        }
        return V2.A_2.a;
    }
}

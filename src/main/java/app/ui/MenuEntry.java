package app.ui;

/** A screen the app adds to the side menu: its tab id, icon, label and content(navigate). */
public final class MenuEntry {
    public final String id;
    public final String icon;
    public final String label;
    public final i3.f_2 content;

    public MenuEntry(String id, String icon, String label, i3.f_2 content) {
        this.id = id;
        this.icon = icon;
        this.label = label;
        this.content = content;
    }
}

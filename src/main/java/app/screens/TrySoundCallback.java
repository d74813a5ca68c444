package app.screens;

import android.content.Context;
import app.map.ClipboardHelper;
import app.support.RiderSupport;
import app.ui.AppUiKt;
import kotlin.jvm.functions.Function1;
import notify.SoundChannel;
import notify.SoundPrefs;

/**
 * Click actions holding two values: 0 selects a cancel reason, 2 opens a menu entry's tab, 3 copies
 * a shared trip link, 4 plays a channel's sound, 9 copies a wallet code, 16 passes an option on.
 */
public final class TrySoundCallback implements i3.a_2 {
    private final Object first;
    private final int kind;
    private final Object second;

    public TrySoundCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 0:
                ((G.d0_2) second).setValue(first);
                break;
            case 2:
                ((G.d0_2) second).setValue(((app.ui.MenuEntry) first).id);
                break;
            case 3:
                copy((Context) second, app.json.ApiResponses.getString(first, "url"));
                break;
            case 4:
                SoundPrefs.play((Context) first, (SoundChannel) second, null, 4);
                break;
            case 9:
                copy((Context) first, (String) ((G.d0_2) second).getValue());
                break;
            default:
                ((Function1) first).invoke(second);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    private static void copy(Context context, String text) {
        if (text == null) {
            return;
        }
        ClipboardHelper.copy(context, text);
        AppUiKt.showInfo(RiderSupport.getLocalizedString("common.copied"));
    }
}

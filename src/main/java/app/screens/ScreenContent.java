/*
 * Defers a chat composable until h runs with a composer. Mode 0 calls ChatScreen and any other
 * mode calls ChatDialog, both with the stored repository, trip, title and back callback. The
 * constructor's int i is not stored, and the Integer given to h is only cast.
 */
package app.screens;

public final class ScreenContent implements i3.e_2 {
    public final int mode;
    public final ChatRepository client;
    public final kotlinx.serialization.json.JsonObject trip;
    public final String title;
    public final i3.a_2 onBack;

    /**
     * str becomes title and callback becomes onBack, and the last argument is the mode.
     */
    public ScreenContent(ChatRepository client, kotlinx.serialization.json.JsonObject trip, String str, i3.a_2 callback, int i, int mode) {
        this.mode = mode;
        this.client = client;
        this.trip = trip;
        this.title = str;
        this.onBack = callback;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                ((Integer) obj2).getClass();
                // ChatScreen gets the fixed 3081 through G.d_2.Y, while ChatDialog below gets 1.
                int changed = G.d_2.Y(3081);
                ChatRepository chatRepository = this.client;
                kotlinx.serialization.json.JsonObject fieldMap = this.trip;
                String str = this.title;
                i3.a_2 callback = this.onBack;
                ChatScreenKt.ChatScreen(chatRepository, fieldMap, str, callback, composer, changed);
                return V2.A_2.a;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = G.d_2.Y(1);
                ChatRepository chatRepository2 = this.client;
                kotlinx.serialization.json.JsonObject fieldMap2 = this.trip;
                String str2 = this.title;
                i3.a_2 callback2 = this.onBack;
                ChatScreenKt.ChatDialog(chatRepository2, fieldMap2, str2, callback2, composer2, changed2);
                return V2.A_2.a;
        }
    }
}

package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.session.AppSession;

/** Opens a document the server names by path (e.g. the accepted terms' pdf_path) in the viewer that handles it. */
public final class OpenPathAction implements i3.a_2 {
    private final int kind;
    private final Context context;
    private final String path;

    public OpenPathAction(int kind, Context context, String path) {
        this.kind = kind;
        this.context = context;
        this.path = path;
    }

    @Override
    public Object a() {
        AppSession session = AppSession.instance;
        if (session == null) {
            throw new IllegalStateException("Core.init was not called");
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(session.api.mediaUrl(path))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }
}

package p2;

import android.content.Context;

/**
 * Stand-in for FirebaseApp (no Firebase here; platform.AppInstance by its readable name): a named app with its
 * context and options; a() is the not-deleted check, which always passes.
 */
public final class f_2 extends platform.AppInstance {
    /** FirebaseOptions: b = application id. */
    public static final class Options {
        public final String b;

        public Options(String applicationId) {
            b = applicationId;
        }
    }

    public final Context a;
    public final String b;
    public final Options c;

    public f_2(Context context, String name, Options options) {
        super(name, options.b);
        a = context;
        b = name;
        c = options;
    }

    public void a() {
    }
}

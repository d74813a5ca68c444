package S1;

import android.content.Context;
import android.os.Bundle;
import java.io.IOException;

/**
 * Stand-in for play-services-cloud-messaging's Rpc (no Play services here): b = context, c = availability of the
 * services (none), a(bundle) = send, which fails with MISSING_INSTANCEID_SERVICE.
 */
public final class b_2 {
    public static int h = 0;
    public final Context b;
    public final P2.b_2 c = new P2.b_2();

    public b_2(Context context) {
        b = context;
    }

    public o2.o_2 a(Bundle bundle) {
        o2.o_2 failed = new o2.o_2();
        failed.k(new IOException("MISSING_INSTANCEID_SERVICE"));
        return failed;
    }
}

package S1;

import android.content.Context;
import java.io.IOException;

/**
 * Stand-in for MessengerIpcClient (no Play services to bind to): a = next request id; c(request) fails with
 * MISSING_INSTANCEID_SERVICE; b(context) = the one client.
 */
public final class q_2 {
    private static q_2 instance;
    public int a;

    public static synchronized q_2 b(Context context) {
        if (instance == null) {
            instance = new q_2();
        }
        return instance;
    }

    public o2.o_2 c(p_2 request) {
        o2.o_2 failed = new o2.o_2();
        failed.k(new IOException("MISSING_INSTANCEID_SERVICE"));
        return failed;
    }
}

package S1;

import android.os.Bundle;

/** MessengerIpcClient's TwoWayRequest: request id, message kind, data, one-way flag. */
public final class p_2 {
    public final int a;
    public final int b;
    public final Bundle c;
    public final int d;

    public p_2(int id, int what, Bundle data, int flag) {
        a = id;
        b = what;
        c = data;
        d = flag;
    }
}

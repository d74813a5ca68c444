// Stand-in for play-services-location's LocationSettingsRequest (no Google Play services here): the requests
// whose settings are checked.
package k2;

import java.util.List;

public final class b_2 {
    public final List a;
    public final boolean b;
    public final boolean c;

    public b_2(List requests, boolean alwaysShow, boolean needBle) {
        a = requests;
        b = alwaysShow;
        c = needBle;
    }
}

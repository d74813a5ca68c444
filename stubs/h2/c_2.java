// Stand-in for play-services-location's SettingsClient (no Google Play services here): the settings check
// asks the device's LocationManager (through location.LocationProvider) whether a location provider is on.
// It succeeds with a LocationSettingsResponse when one is, and fails otherwise; nothing can be switched on
// from here.
package h2;

import android.content.Context;
import android.location.LocationManager;
import location.LocationProvider;

public final class c_2 extends U1.f_2 {
    private final Context context;

    public c_2(Context context, z.t_2 api, U1.a_2 options, U1.e_2 settings) {
        this.context = context;
    }

    @Override
    public o2.o_2 b(int method, V1.j_2 call) {
        LocationProvider provider = new LocationProvider();
        provider.context = context;
        provider.manager = context.getSystemService(LocationManager.class);
        if (provider.manager != null && provider.isEnabled()) {
            return o2.o_2.of(new k2.c_2());
        }
        o2.o_2 failed = new o2.o_2();
        failed.k(new IllegalStateException("location is off"));
        return failed;
    }
}

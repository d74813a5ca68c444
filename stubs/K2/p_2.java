package K2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * firebase-messaging's Metadata, read from the package manager: a = cached version code of a package (0 until
 * looked up), d = package info, b() = this app's version code, e/f() = this app's version name, filled on demand.
 */
public final class p_2 {
    public int a;
    public String e;
    private final Context context;

    public p_2(Context context) {
        this.context = context;
    }

    public PackageInfo d(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public synchronized String b() {
        PackageInfo info = d(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public synchronized void f() {
        PackageInfo info = d(context.getPackageName());
        if (info != null) {
            e = info.versionName;
        }
    }
}

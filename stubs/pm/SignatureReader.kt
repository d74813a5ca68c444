package pm

import android.content.pm.PackageManager
import android.content.pm.Signature

/** emoji2's DefaultEmojiCompatConfigHelper: the signing certificates of a package. */
open class SignatureReader {
    @Suppress("DEPRECATION")
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}

package emoji

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig

/** The font request an emoji config loads its metadata from (emoji2's FontRequestMetadataLoader). */
class FontLoader(val context: Context, request: fonts.FontRequest) {
    val request: FontRequest = request.request
}

/** EmojiCompat.Config over a FontLoader: emoji2's FontRequestEmojiCompatConfig. */
class EmojiConfig(loader: FontLoader) : FontRequestEmojiCompatConfig(loader.context, loader.request)

/** DefaultEmojiCompatConfigHelper_API28: signing certificates through SigningInfo. */
class SignatureReaderApi28 : pm.SignatureReader() {
    override fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature> =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners ?: emptyArray()
}

package g

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * ActivityResultContracts by the ids the callers use: 1 OpenDocument, 3 RequestPermission, 4 StartActivityForResult
 * (its ActivityResult handed on as an f.a_2), 6 TakePicture.
 */
class a_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Only four contracts; any other id throws, while ActivityResultContracts also offers
     * GetContent, TakePicturePreview and more.
     */
    @Suppress("UNCHECKED_CAST")
    private val d = when (kind) {
        1 -> ActivityResultContracts.OpenDocument()
        3 -> ActivityResultContracts.RequestPermission()
        4 -> ActivityResultContracts.StartActivityForResult()
        6 -> ActivityResultContracts.TakePicture()
        else -> throw IllegalArgumentException("contract $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = d.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?) = d.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        d.parseResult(resultCode, intent).let { if (it is ActivityResult) f.a_2(it) else it }
}

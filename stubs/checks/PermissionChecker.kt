package checks

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.checkSelfPermission */
object PermissionChecker {
    @JvmStatic fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

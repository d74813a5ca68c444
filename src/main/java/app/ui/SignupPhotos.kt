package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.AppHelpers
import app.map.Icon
import app.map.appColors
import app.screens.PhotoSourceSheet
import app.support.RiderSupport.tr
import java.io.ByteArrayOutputStream
import java.io.File

/** Re-encodes a JPEG so its longer side is at most about [maxSide]; null when it cannot be decoded. */
fun downscaleJpeg(maxSide: Int, data: ByteArray): ByteArray? {
  val bitmap = AppHelpers.decodeSampledBitmap(maxSide) { options -> BitmapFactory.decodeByteArray(data, 0, data.size, options) }
    ?: return null
  return try {
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
    out.toByteArray()
  } finally {
    bitmap.recycle()
  }
}

/** The camera's result: the photo written to [photoPath] is read, removed and handed on. */
fun onPhotoTaken(
  photoPath: MutableState<String?>,
  onError: State<(String) -> Unit>,
  onPicked: State<(PickedPhoto) -> Unit>,
  saved: Boolean,
) {
  val path = photoPath.value ?: return
  photoPath.value = null
  val file = File(path)
  try {
    if (saved) AppHelpers.deliverPhoto(onError, onPicked, file.readBytes(), false)
  } catch (e: Exception) {
    onError.value(tr("error.generic"))
  } finally {
    file.delete()
  }
}

/** The file picker's result: the picked content is read and handed on; a cancelled pick does nothing. */
fun onFilePicked(context: Context, uri: Uri?, onError: State<(String) -> Unit>, onPicked: State<(PickedPhoto) -> Unit>) {
  if (uri == null) return
  try {
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    AppHelpers.deliverPhoto(onError, onPicked, bytes, false)
  } catch (e: Exception) {
    onError.value(tr("error.generic"))
  }
}

/** The photo source sheet (PhotoSourceSheet): camera (asking for the permission first), file, cancel. */
@Composable
fun PhotoSourceOptions(
  context: Context,
  photoPath: MutableState<String?>,
  takePicture: ManagedActivityResultLauncher<Uri, Boolean>,
  onError: State<(String) -> Unit>,
  askCamera: ManagedActivityResultLauncher<String, Boolean>,
  pickFile: ManagedActivityResultLauncher<Array<String>, Uri?>,
  photoOnly: Boolean,
  sheetOpen: MutableState<Boolean>,
) {
  PhotoSourceSheet(context, G.d0_2.of(photoPath), remember(takePicture) { d.i_2(takePicture) }, G.d0_2.of(onError as MutableState<*>),
    remember(askCamera) { d.i_2(askCamera) }, remember(pickFile) { d.i_2(pickFile) }, photoOnly, G.d0_2.of(sheetOpen))
    .invoke(r.t_2.b, G.p_2.of(currentComposer), 0)
}

/** A document's row: its title, whether a photo is ready, and a check or chevron. */
@Composable
fun DocumentRow(kind: String, done: Boolean) {
  Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
    Icon(if (kind == "FACE_PHOTO" || kind.startsWith("PHOTO_")) "camera" else "document", null, 24, appColors().iconTint)
    Column(Modifier.weight(1f), Arrangement.spacedBy(2.dp)) {
      Text(tr("su.doc.".plus(kind)), fontWeight = FontWeight.SemiBold)
      Text(
        if (done) tr("su.doc.ready") else tr("su.doc.pick"),
        color = if (done) appColors().success else appColors().muted,
        fontSize = 13.sp,
      )
    }
    Icon(if (done) "check" else "chevron-right", null, 20, if (done) appColors().success else appColors().muted)
  }
}

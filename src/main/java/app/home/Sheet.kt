/*
 * Two small pieces of the home sheet, both coloured from appColors() on each composition: a
 * centred 40 by 4 dp bar in the muted colour, and a 12 sp line of translated text in the subtle
 * colour.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map.appColors
import app.support.RiderSupport.tr

/** The grab handle at the top of the home sheet. */
@Composable
fun SheetHandle() {
  Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    // The 2 dp corner radius is half the 4 dp height, so both ends of the bar are fully round.
    Box(Modifier.size(40.dp, 4.dp).clip(RoundedCornerShape(2.dp)).background(appColors().muted))
  }
}

/** The small print under the home sheet. */
@Composable
fun SheetFooter() {
  Text(tr("eta.notGuaranteed"), color = appColors().subtle, fontSize = 12.sp)
}

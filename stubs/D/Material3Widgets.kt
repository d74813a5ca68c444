@file:JvmName("Material3Widgets")

package D

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A packed 0 is Color.Transparent in Compose, but here it means "not given" and yields the
 * default, so a fully transparent colour cannot be asked for.
 */
private fun colorOr(packed: Long, default: Color): Color = if (packed == 0L) default else color(packed)

/**
 * StrokeCap.Butt is packed as 0 and falls to the default here like any unknown code, so Butt is
 * never picked directly.
 */
private fun strokeCap(cap: Int, default: StrokeCap): StrokeCap = when (cap) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> default
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("linearProgress")
fun linearProgressAdapter(
    progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
    drawStopIndicator: Function1<*, *>?,
) {
    val cap = strokeCap(strokeCap, ProgressIndicatorDefaults.LinearStrokeCap)
    val indicatorColor = colorOr(color, ProgressIndicatorDefaults.linearColor)
    // A gapSize of 0 gives the library's default track gap, not a gap of zero as
    // LinearProgressIndicator would draw for 0.dp.
    LinearProgressIndicator(
        { (progress.invoke() as Number).toFloat() }, modifier ?: Modifier, indicatorColor,
        colorOr(trackColor, ProgressIndicatorDefaults.linearTrackColor), cap,
        if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
        drawStopIndicator as (DrawScope.() -> Unit)? ?: {
            ProgressIndicatorDefaults.drawStopIndicator(
                this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, indicatorColor, cap,
            )
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("linearProgressIndeterminate")
fun linearProgressIndeterminateAdapter(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float) {
    // As above, a gapSize of 0 gives the default gap and packed colour 0 the default colours.
    LinearProgressIndicator(
        modifier ?: Modifier, colorOr(color, ProgressIndicatorDefaults.linearColor),
        colorOr(trackColor, ProgressIndicatorDefaults.linearTrackColor),
        strokeCap(strokeCap, ProgressIndicatorDefaults.LinearStrokeCap),
        if (gapSize == 0f) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
    )
}

@Composable
@JvmName("textFieldColors")
fun textFieldColorsAdapter(cursorColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long): TextFieldColors =
    TextFieldDefaults.colors(
        cursorColor = colorOr(cursorColor, Color.Unspecified),
        focusedIndicatorColor = colorOr(focusedIndicatorColor, Color.Unspecified),
        unfocusedIndicatorColor = colorOr(unfocusedIndicatorColor, Color.Unspecified),
    )

@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("textField")
fun textFieldAdapter(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier?, readOnly: Boolean, textStyle: Any?,
    label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, isError: Boolean,
    visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
    singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
) {
    // Zero or negative line counts become no limit (maxLines) and 1 (minLines), where TextField
    // would throw for them; null arguments take TextField's defaults.
    TextField(
        value, onValueChange as (String) -> Unit, modifier ?: Modifier, readOnly = readOnly,
        textStyle = textStyle(textStyle) ?: androidx.compose.material3.LocalTextStyle.current,
        label = label?.let { erased(it) }, placeholder = placeholder?.let { erased(it) }, isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        shape = shape ?: TextFieldDefaults.shape, colors = colors ?: TextFieldDefaults.colors(),
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("checkbox")
fun checkboxAdapter(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?) {
    Checkbox(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier ?: Modifier)
}

@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("switchToggle")
fun switchAdapter(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?) {
    Switch(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier ?: Modifier)
}

@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("iconButton")
fun iconButtonAdapter(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, content: Function2<*, *, *>) {
    IconButton({ onClick.invoke() }, modifier ?: Modifier, enabled, content = erased(content))
}


/*
 * A widget kit over Material 3 that Java and Kotlin screens both call: buttons, banners, pills,
 * text styles, cards, bars, dialogs, fields, selection lists, avatars and ratings. Colours are
 * read from MaterialTheme.colorScheme at composition time. Icons are looked up by string name in a
 * lazily built table, and tones map to colour pairs through toneColors, which guesses dark mode
 * from the background's brightness. Several entry points take Java-friendly forms, such as packed
 * Long colours, Float or Int sizes and Int keyboard codes, and forward to one Kotlin
 * implementation. rememberAction wraps a suspend block in a LoadStatus bound to the composition's
 * coroutine scope.
 */
@file:JvmName("WidgetKit")

package app.map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button as M3Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card as M3Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.payment.ScreenCallbackDispatcher
import app.json.jsonObjectOf
import app.screens.DismissRequestHandler
import app.screens.ImageCacheHolder
import app.screens.ImageLoader
import app.session.AppSession

/** Packed colour as Java passes it (Color.value); 0 means "not given". */
private fun packed(value: Long, fallback: Color): Color = if (value == 0L) fallback else Color(value.toULong())

/**
 * The table is built on first read only. Several names share one glyph: for example copy, document
 * and legal all map to List, and wallet, card and cash all map to ShoppingCart.
 */
private val iconTable: Map<String, ImageVector> by lazy {
    mapOf(
        "phone" to Icons.Default.Phone, "call" to Icons.Default.Call, "search" to Icons.Default.Search,
        "download" to Icons.Default.KeyboardArrowDown, "trash" to Icons.Default.Delete, "x" to Icons.Default.Close,
        "close" to Icons.Default.Close, "plus" to Icons.Default.Add, "arrow-right" to Icons.Default.ArrowForward,
        "arrow-up" to Icons.Default.KeyboardArrowUp, "chevron-down" to Icons.Default.KeyboardArrowDown,
        "chevron-right" to Icons.Default.KeyboardArrowRight, "back" to Icons.AutoMirrored.Filled.ArrowBack,
        "refresh" to Icons.Default.Refresh, "menu" to Icons.Default.Menu, "settings" to Icons.Default.Settings,
        "share" to Icons.Default.Share, "copy" to Icons.Default.List, "document" to Icons.Default.List,
        "legal" to Icons.Default.List, "history" to Icons.Default.DateRange, "bell" to Icons.Default.Notifications,
        "support" to Icons.Default.Email, "shield" to Icons.Default.Lock, "sos" to Icons.Default.Warning,
        "warning" to Icons.Default.Warning, "users" to Icons.Default.Person, "user" to Icons.Default.Person,
        "smartphone" to Icons.Default.Phone, "logout" to Icons.Default.ExitToApp, "map" to Icons.Default.Place,
        "current-location" to Icons.Default.LocationOn, "destination" to Icons.Default.Place,
        "city" to Icons.Default.Home, "favorite" to Icons.Default.Favorite, "wallet" to Icons.Default.ShoppingCart,
        "card" to Icons.Default.ShoppingCart, "cash" to Icons.Default.ShoppingCart, "earnings" to Icons.Default.Star,
        "promotion" to Icons.Default.Star, "coupon" to Icons.Default.Star, "play" to Icons.Default.PlayArrow,
        "camera" to Icons.Default.AccountBox, "upload" to Icons.Default.KeyboardArrowUp,
        "video-recording" to Icons.Default.PlayArrow, "chat" to Icons.Default.Send, "qr" to Icons.Default.AccountBox,
        "check" to Icons.Default.Check, "info" to Icons.Default.Info, "edit" to Icons.Default.Edit,
    )
}

/**
 * A name missing from the table and a null name both resolve to Icons.Default.Info, so a misspelt
 * name shows an info glyph instead of failing.
 */
private fun vectorFor(name: String?): ImageVector = iconTable[name] ?: Icons.Default.Info

/** Tone colour (text and icon) and its container, readable on both light and dark surfaces. */
@Composable
private fun toneColors(tone: ButtonStyleType?): Pair<Color, Color> {
    val scheme = MaterialTheme.colorScheme
    // Dark mode is guessed from whether the background's red, green and blue components (each 0 to
    // 1) sum below 1.5, and alpha is ignored. A mid-grey of 0x808080 sums to about 1.51 and so
    // counts as light.
    val dark = scheme.background.run { red + green + blue } < 1.5f
    val base = when (tone) {
        ButtonStyleType.OK -> if (dark) Color(0xFF4ADE80) else Color(0xFF17703A)
        ButtonStyleType.WARN -> if (dark) Color(0xFFFBBF4D) else Color(0xFF9A5B00)
        // BAD uses the scheme's error colour in both modes. A null tone and any unlisted tone fall
        // to the blue branch.
        ButtonStyleType.BAD -> scheme.error
        else -> if (dark) Color(0xFF8AB4FF) else Color(0xFF175CD3)
    }
    // The container is the same hue at 14% alpha, so it tints whatever surface lies beneath it
    // instead of covering it.
    return base to base.copy(alpha = 0.14f)
}

/**
 * Main button: maps the style to one of four looks, and all of them share the same content row and
 * enabled flag.
 */
@Composable
fun Button(
    label: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    style: ButtonStyle? = ButtonStyle.SECONDARY,
    icon: String? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    fillWidth: Boolean = false,
) {
    // A blank label is replaced by OK, so the button always has visible text.
    val text = label.ifBlank { "OK" }
    val m = if (fillWidth) modifier.fillMaxWidth() else modifier
    // Loading also disables the button, so repeated taps do not reach onClick while the spinner
    // shows.
    val active = enabled && !loading
    val content: @Composable RowScope.() -> Unit = {
        if (loading) {
            CircularProgressIndicator(Modifier.size(16.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        } else if (icon != null) {
            M3Icon(vectorFor(icon), null, Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text, fontWeight = FontWeight.SemiBold)
    }
    val scheme = MaterialTheme.colorScheme
    // A null style is treated as SECONDARY. DANGER and SOS share one filled button in the error
    // colours.
    when (style ?: ButtonStyle.SECONDARY) {
        // onClick returns Any? so Java lambdas fit. The wrapper discards that result.
        ButtonStyle.PRIMARY -> M3Button({ onClick() }, m, active, content = content)
        ButtonStyle.DANGER, ButtonStyle.SOS -> M3Button(
            { onClick() }, m, active,
            colors = ButtonDefaults.buttonColors(containerColor = scheme.error, contentColor = scheme.onError),
            content = content,
        )
        ButtonStyle.GHOST -> TextButton({ onClick() }, m, active, content = content)
        ButtonStyle.SECONDARY -> OutlinedButton({ onClick() }, m, active, content = content)
    }
}

/**
 * Overload with a variant parameter. icon, loading, enabled and fillWidth keep their defaults.
 */
@Composable
fun Button(label: String, onClick: () -> Any?, modifier: Modifier = Modifier, variant: ButtonStyle?) =
    Button(label, onClick, modifier, style = variant)

/**
 * Overload with a kind parameter. icon stays null and enabled stays true.
 */
@Composable
fun Button(
    label: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    kind: ButtonStyle?,
    loading: Boolean = false,
    fillWidth: Boolean = false,
) = Button(label, onClick, modifier, style = kind, loading = loading, fillWidth = fillWidth)

@Composable
fun Banner(
    text: String,
    tone: ButtonStyleType?,
    modifier: Modifier = Modifier,
    action: (@Composable RowScope.() -> Unit)? = null,
) {
    // The icon and the background share the tone's colour pair. The message stays onSurface so it
    // remains readable on the translucent tint.
    val (color, container) = toneColors(tone)
    Row(
        modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(container).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        M3Icon(
            when (tone) {
                ButtonStyleType.OK -> Icons.Default.CheckCircle
                // WARN and BAD share the warning glyph and differ only by colour.
                ButtonStyleType.WARN, ButtonStyleType.BAD -> Icons.Default.Warning
                else -> Icons.Default.Info
            },
            null, Modifier.size(20.dp), tint = color,
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text the remaining width, which pushes the optional action to the
        // row's end.
        Text(text, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
        action?.invoke(this)
    }
}

@Composable
fun Pill(text: String, tone: ButtonStyleType?) {
    // Uses the same tone pair as Banner, drawn as a capsule sized to its text.
    val (color, container) = toneColors(tone)
    Text(
        text,
        Modifier.clip(CircleShape).background(container).padding(horizontal = 10.dp, vertical = 3.dp),
        color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Prefers a non-blank message, then the exception's simple class name. Null gives an empty string.
 * For example, an IOException whose message is only spaces yields "IOException".
 */
fun describeError(error: Throwable?): String =
    error?.message?.takeIf { it.isNotBlank() } ?: error?.javaClass?.simpleName ?: ""

@Composable
fun ErrorText(error: Any?, modifier: Modifier = Modifier) {
    // A non-Throwable error is shown through toString. Null returns before anything is composed.
    val message = when (error) {
        null -> return
        is Throwable -> describeError(error)
        else -> error.toString()
    }
    // Skips drawing when the text is empty, as with an anonymous exception class that has no
    // message, whose simple name is empty.
    if (message.isEmpty()) return
    Text(message, modifier, color = MaterialTheme.colorScheme.error, fontSize = 14.sp)
}

@Composable
fun ErrorText(error: Any?, onRetry: (() -> Any?)?) {
    if (error == null) return
    Column(verticalArrangement = Arrangement.spacedBy(spacingXs.dp)) {
        ErrorText(error, Modifier)
        // Retry appears only when a callback is given. Its label comes from the translation key
        // common.retry.
        if (onRetry != null) TextButton({ onRetry() }) { Text(app.support.RiderSupport.tr("common.retry")) }
    }
}

@Composable
fun Spinner(modifier: Modifier = Modifier) {
    // The semantics description lets accessibility services and UI tests find the spinner by the
    // text loading.
    Box(modifier.fillMaxWidth().padding(16.dp).semantics { contentDescription = "loading" }, Alignment.Center) {
        CircularProgressIndicator(Modifier.size(32.dp))
    }
}

@Composable
fun Icon(
    name: String?,
    contentDescription: String?,
    size: Float,
    tint: Long = 0L,
    modifier: Modifier = Modifier,
) {
    // Java-facing overload: the Float size is taken as dp. A tint of 0 falls back to
    // LocalContentColor. Any other tint must be Compose's packed Color.value, not an ARGB int,
    // because packed reinterprets the bits.
    M3Icon(vectorFor(name), contentDescription, modifier.size(size.dp), tint = packed(tint, LocalContentColor.current))
}

@Composable
fun Icon(name: String?, contentDescription: String?, size: Dp, tint: Color = LocalContentColor.current) {
    M3Icon(vectorFor(name), contentDescription, Modifier.size(size), tint = tint)
}

/**
 * Int sizes are taken as dp and forwarded to the Dp overload.
 */
@Composable
fun Icon(name: String?, contentDescription: String?, size: Int, tint: Color) =
    Icon(name, contentDescription, size.dp, tint)

@Composable
fun DangerLink(label: String, onClick: () -> Any?, modifier: Modifier) {
    // A blank label falls back to Delete.
    TextButton({ onClick() }, modifier) { Text(label.ifBlank { "Delete" }, color = MaterialTheme.colorScheme.error) }
}

@Composable
fun Hint(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
}

@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
fun Title(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    padding: PaddingValues? = null,
    onClick: (() -> Any?)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The clickable card and the static card share the shape, surface colour and outlineVariant
    // border. Both branches add fillMaxWidth, so a card always spans its parent's width.
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    val inner: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(padding ?: PaddingValues(16.dp)), Arrangement.spacedBy(8.dp), content = content)
    }
    if (onClick != null) {
        // Only this branch uses Material's clickable Card overload, which gives the whole card
        // click handling and its pressed indication.
        M3Card({ onClick() }, modifier.fillMaxWidth(), shape = shape, colors = colors, border = border, content = inner)
    } else {
        M3Card(modifier.fillMaxWidth(), shape = shape, colors = colors, border = border, content = inner)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    onBack: (() -> Any?)?,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    TopAppBar(
        { Text(title, fontWeight = FontWeight.SemiBold) },
        modifier,
        navigationIcon = {
            if (onBack != null) {
                // The back arrow appears only when onBack is given. Its description comes from
                // common.back.
                IconButton({ onBack() }) { M3Icon(Icons.AutoMirrored.Filled.ArrowBack, app.support.RiderSupport.tr("common.back")) }
            }
        },
        actions = { actions?.invoke(this) },
    )
}

@Composable
fun Screen(
    title: String,
    onBack: (() -> Any?)?,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Scaffold's inner padding is applied before the scroll, so content starts below the top
    // bar. screenPadding is applied after verticalScroll, which places it inside the scrolled area
    // so it scrolls with the content.
    Scaffold(modifier.fillMaxSize(), topBar = { TopBar(title, onBack, Modifier, actions) }) { inner ->
        Column(
            Modifier.padding(inner).fillMaxSize().verticalScroll(rememberScrollState()).padding(screenPadding.dp),
            Arrangement.spacedBy(itemSpacing.dp),
            content = content,
        )
    }
}

@Composable
fun Dialog(
    title: String,
    onDismiss: (() -> Any?)?,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Back and outside taps call onDismiss when it is present. Without actions, one OK button does
    // the same. With actions, the caller's buttons are laid out 8dp apart and no OK is added.
    AlertDialog(
        { onDismiss?.invoke() },
        confirmButton = {
            if (actions != null) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { actions() }
            else TextButton({ onDismiss?.invoke() }) { Text("OK") }
        },
        title = { Text(title) },
        text = { Column(Modifier.verticalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp), content = content) },
    )
}

/**
 * A dialog over the whole window ([background], or the theme's background when unspecified), in an EdgeToEdgeDialog
 * shown while this is composed; [secure] keeps it out of screenshots, [edgeToEdge] lets the content draw under the
 * system bars; back runs [onDismiss].
 */
@Composable
@JvmName("FullScreenDialog")
fun FullScreenDialog(
    onDismiss: () -> Any?,
    secure: Boolean = false,
    background: Color = Color.Unspecified,
    edgeToEdge: Boolean = false,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val parent = rememberCompositionContext()
    // Both values are held in updated state, so the dialog built below calls the latest onDismiss
    // and reads the latest background without being rebuilt.
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    val fill = rememberUpdatedState(background)
    val shown = remember { G.d0_2.of(mutableStateOf<Any?>(true)) }
    // Without edgeToEdge, the content is wrapped in systemBarsPadding, which keeps it clear of the
    // status and navigation bars.
    val body = O.f_2.b(-1843287301, if (edgeToEdge) content else {
        { Box(Modifier.systemBarsPadding()) { content() } }
    }, G.p_2.of(currentComposer))
    // The dialog is keyed on the view and secure only. Changing secure builds a new
    // EdgeToEdgeDialog, while a new onDismiss or background does not.
    val dialog = remember(view, secure) {
        EdgeToEdgeDialog(view, secure, DismissRequestHandler { currentOnDismiss.value() }).apply {
            // Linking the parent composition context lets the dialog's separate window see this
            // composition's locals, such as the Material theme.
            composeView.setParentCompositionContext(parent)
            // The background is read from fill inside the dialog's content, as the Long form of
            // Compose's packed colour value.
            composeView.setContent { ViewContent(view, shown, fill.value.value.toLong(), body, 0).h(G.p_2.of(currentComposer), 0) }
        }
    }
    G.d_2.c(dialog, ScreenCallbackDispatcher(dialog, 8), G.p_2.of(currentComposer))
}

@Composable
fun MenuItem(icon: String?, label: String, onClick: () -> Any?, subtitle: String? = null) {
    // clickable comes before padding, so the padded area around the content also responds to taps.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 4.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        M3Icon(vectorFor(icon), null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(label, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
            if (subtitle != null) Hint(subtitle)
        }
        M3Icon(Icons.Default.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Java-facing overload: keyboardType is an Int code decoded by keyboardTypeOf. The error styling
 * is always off.
 */
@Composable
fun TextField(
    label: String,
    value: String,
    onValueChange: (String) -> Any?,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    supportingText: String? = null,
    password: Boolean = false,
    keyboardType: Int = 0,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
) {
    KitTextField(
        label, value, onValueChange, modifier, placeholder, supportingText, false, keyboardTypeOf(keyboardType),
        password, singleLine, readOnly,
    )
}

/**
 * Kotlin overload: the error text doubles as supporting text. Any non-null error, even an empty
 * one, turns on the error styling, and the field is never read-only.
 */
@Composable
fun TextField(
    label: String,
    value: String,
    onValueChange: (String) -> Any?,
    modifier: Modifier = Modifier,
    hint: String? = null,
    error: String?,
    keyboardType: KeyboardType = KeyboardType.Text,
    password: Boolean = false,
    singleLine: Boolean = true,
) {
    KitTextField(label, value, onValueChange, modifier, hint, error, error != null, keyboardType, password, singleLine, false)
}

@Composable
private fun KitTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Any?,
    modifier: Modifier,
    placeholder: String?,
    supportingText: String?,
    isError: Boolean,
    keyboardType: KeyboardType,
    password: Boolean,
    singleLine: Boolean,
    readOnly: Boolean,
) {
    // Password mode both masks the text and forces the Password keyboard, which overrides the
    // requested type. Multi-line fields start at three lines tall.
    OutlinedTextField(
        value, { onValueChange(it) }, modifier.fillMaxWidth(),
        readOnly = readOnly,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        supportingText = supportingText?.let {
            { Text(it, color = if (isError) MaterialTheme.colorScheme.error else Color.Unspecified) }
        },
        isError = isError,
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType),
        singleLine = singleLine,
        minLines = if (singleLine) 1 else 3,
    )
}

/**
 * Unknown codes, including 0 and 1, give Text. Code 7 only selects the Password keyboard; masking
 * still depends on the password flag.
 */
private fun keyboardTypeOf(code: Int): KeyboardType = when (code) {
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Text
}

@Composable
fun ChipSelect(
    options: List<Any?>,
    selected: Any?,
    label: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    modifier: Modifier = Modifier,
) {
    // The same composer is passed to both calls below. The modifier is widened to full width
    // before it is handed on.
    val composer = G.p_2.of(currentComposer)
    r.b_2.a(modifier.fillMaxWidth(), r.i_2.g(8f), null, 0, 0, null,
        O.f_2.b(-1, app.screens.ScreenLambda2(options, selected, i3.c_2 { onSelect(it) }, null, label, 10), composer), composer, 0)
}

@Composable
fun Avatar(name: String?, photoUrl: Any?, size: Float, highlighted: Boolean = false) {
    // Initials are the first letters of at most two space-separated words, uppercased; for example
    // "jo  ann lee" gives "JA". Extra spaces produce no empty words.
    val initials = name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
    val scheme = MaterialTheme.colorScheme
    // A photoUrl that is not a String is treated as no photo.
    val url = photoUrl as? String
    val cached = url?.let { ImageCacheHolder.cache.get(it) as ImageBitmap? }
    // Restarts when cached or url changes. The cached bitmap is shown first. With both a url and
    // an AppSession instance, ImageLoader then runs with this producer scope; otherwise only the
    // cached value remains.
    val photo = produceState(cached, url) {
        value = cached
        val session = AppSession.instance
        if (url != null && session != null) ImageLoader(url, false, false, session, jsonObjectOf("url" to url), null)(this)
    }
    Box(
        Modifier.size(size.dp).clip(CircleShape).background(if (highlighted) scheme.primary else scheme.secondaryContainer),
        Alignment.Center,
    ) {
        val image = photo.value
        // Without an image, the initials are shown, or "?" when the name yields none. Their size
        // is 40% of the avatar, so a 40dp avatar gets 16sp text.
        if (image != null) {
            Image(image, name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(
                initials.ifEmpty { "?" },
                color = if (highlighted) scheme.onPrimary else scheme.onSecondaryContainer,
                fontSize = (size * 0.4f).sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
fun RatingBar(count: Int, onRate: (Int) -> Any?) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (star in 1..5) {
            IconButton({ onRate(star) }) {
                M3Icon(
                    Icons.Default.Star, "$star",
                    tint = if (star <= count) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                )
            }
        }
    }
}

@Composable
fun SelectableItem(label: String, selected: Boolean, onClick: () -> Any?, modifier: Modifier) {
    // selectable makes the whole row the tap target and reports the selected state. The
    // RadioButton has no click handler of its own, so taps go through the row.
    Row(
        modifier.fillMaxWidth().selectable(selected) { onClick() }.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected, null)
        Spacer(Modifier.width(8.dp))
        Text(label, color = MaterialTheme.colorScheme.onSurface)
    }
}

@Composable
fun SelectableItem(label: String, selected: Boolean, onClick: () -> Any?) =
    SelectableItem(label, selected, onClick, Modifier)

@Composable
fun SelectionList(
    items: List<Any?>,
    selected: Any?,
    label: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    key: ((Any?) -> Any?)? = null,
) {
    Column {
        for (item in items) {
            // With a key function, an item matches the selection by key, so an equal-keyed copy of
            // the selected object still shows as selected. Without one, equals decides. Several
            // items that share a key all appear selected.
            val isSelected = if (key != null) key(item) == key(selected) else item == selected
            // label's result is turned into text with toString, so a null label reads "null".
            SelectableItem(label(item).toString(), isSelected, { onSelect(item) }, Modifier)
        }
    }
}

@Composable
fun Section(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Unlike Card, a Section has no border or rounding. It uses contentPadding 12dp and
    // itemSpacing 8dp.
    Surface(modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surface) {
        Column(Modifier.padding(contentPadding.dp), Arrangement.spacedBy(itemSpacing.dp), content = content)
    }
}

/**
 * Plain Float values in dp, so Java callers can use them. Kotlin code converts them with .dp, as
 * Screen, Section and ErrorText do.
 */
const val spacingXxs = 2f
const val spacingXs = 4f
const val spacingS = 8f
const val spacingMd = 12f
const val spacingLarge = 24f
const val itemSpacing = 8f
const val contentPadding = 12f
const val screenPadding = 16f
const val sectionSpacing = 20f
const val chipPadding = 10f

/**
 * Dp forms of 8, 12 and 16 dp, taken from spacingS, spacingMd and screenPadding.
 */
val SpaceS: Dp = spacingS.dp
val SpaceM: Dp = spacingMd.dp
val SpaceL: Dp = screenPadding.dp

/** The kit's colours as Compose colours, read from the current Material colour scheme. */
class KitColors(
    val primary: Color, val surface: Color, val surfaceVariant: Color, val surfaceAlt: Color, val text: Color,
    val body: Color, val textSecondary: Color, val muted: Color, val subtle: Color, val iconTint: Color,
    val destination: Color, val danger: Color, val success: Color, val link: Color,
)

/**
 * A new KitColors is built on each call. Several roles alias one scheme colour: text and body are
 * onSurface, surfaceAlt equals surfaceVariant, and destination and danger are error. success comes
 * from the OK tone, so it follows toneColors' dark-mode guess.
 */
@Composable
fun appColors(): KitColors {
    val scheme = MaterialTheme.colorScheme
    return KitColors(
        primary = scheme.primary, surface = scheme.surface, surfaceVariant = scheme.surfaceVariant,
        surfaceAlt = scheme.surfaceVariant, text = scheme.onSurface, body = scheme.onSurface,
        textSecondary = scheme.onSurfaceVariant, muted = scheme.onSurfaceVariant,
        subtle = scheme.onSurfaceVariant.copy(alpha = 0.8f), iconTint = scheme.onSurfaceVariant,
        destination = scheme.error, danger = scheme.error, success = toneColors(ButtonStyleType.OK).first,
        link = scheme.primary,
    )
}

/** A screen action as Kotlin screens read it: [busy] while it runs, its last [error], [run] to start it. */
class ActionHandle(val status: LoadStatus) {
    /**
     * Both properties read through to the LoadStatus on each access instead of capturing a value.
     */
    val busy: Boolean get() = status.isLoading
    val error: Throwable? get() = status.getError()
    fun run() = status.load()
}

@Composable
fun rememberAction(block: suspend () -> Unit): ActionHandle {
    // The newest block is kept in updated state, while the wrapper is remembered once. Its
    // identity therefore stays stable, and the LoadStatus keyed on it is not rebuilt when block
    // changes. The wrapper calls the suspend block as a function of its continuation through an
    // unchecked cast.
    val current = androidx.compose.runtime.rememberUpdatedState(block)
    @Suppress("UNCHECKED_CAST")
    val status = rememberAction(remember { i3.c_2 { continuation -> (current.value as (Any?) -> Any?)(continuation) } })
    // The handle is remembered per LoadStatus, so a screen sees the same object across
    // recompositions.
    return remember(status) { ActionHandle(status) }
}

/** An async action bound to this screen's coroutine scope: [LoadStatus.load] runs [source] once at a time. */
@Composable
fun rememberAction(source: i3.c_2): LoadStatus {
    // The scope is cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()
    // A new LoadStatus is created only when source changes. A fresh source object on every
    // recomposition would therefore replace it each time.
    return remember(source) { LoadStatus(scope, source) }
}

/*
 * Static Java entry points to the WidgetKit composables. Each method replaces a null Modifier with
 * the empty one through m, then passes the other arguments, the Composer, the changed flags and
 * the default mask on to WidgetKit. A few methods pass a fixed 0 instead of taking a flag or mask
 * from the caller. The rememberAction overloads adapt plain one-argument functions to the source
 * type that WidgetKit.rememberAction takes.
 */
package app.map;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's widget kit as the compiled-style callers see it: each member takes the composer, the changed
 * flags and the default mask explicitly and hands them to the composable of the same name in WidgetKit.kt.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeWidgets {
    // Plain float copies of WidgetKit's spacing values, readable from Java as ordinary static
    // fields.
    public static final float spacingXxs = WidgetKit.spacingXxs;
    public static final float spacingXs = WidgetKit.spacingXs;
    public static final float spacingS = WidgetKit.spacingS;
    public static final float spacingMd = WidgetKit.spacingMd;
    public static final float spacingLarge = WidgetKit.spacingLarge;
    public static final float itemSpacing = WidgetKit.itemSpacing;
    public static final float contentPadding = WidgetKit.contentPadding;
    public static final float screenPadding = WidgetKit.screenPadding;
    public static final float sectionSpacing = WidgetKit.sectionSpacing;
    public static final float chipPadding = WidgetKit.chipPadding;

    private ComposeWidgets() {
    }

    // Java callers may pass null for the modifier; WidgetKit then receives Modifier.Companion, the
    // empty modifier, so no widget sees null.
    private static Modifier m(Modifier modifier) {
        return modifier == null ? Modifier.Companion : modifier;
    }

    // Only the modifier is touched; style, icon, loading and both int flags reach WidgetKit.Button
    // exactly as given.
    public static void Button(String label, Function0 onClick, Modifier modifier, ButtonStyle style, String icon,
            boolean loading, boolean enabled, boolean fillWidth, Composer composer, int changed, int mask) {
        WidgetKit.Button(label, onClick, m(modifier), style, icon, loading, enabled, fillWidth, composer, changed, mask);
    }

    public static void Banner(String text, ButtonStyleType tone, Modifier modifier, Function3 action, Composer composer,
            int changed, int mask) {
        WidgetKit.Banner(text, tone, m(modifier), action, composer, changed, mask);
    }

    // Pill takes no modifier and no default mask, so only the changed flags are forwarded.
    public static void Pill(String text, ButtonStyleType tone, Composer composer, int changed) {
        WidgetKit.Pill(text, tone, composer, changed);
    }

    // Takes no Composer, so it can be called from plain code; it returns WidgetKit's text for the
    // Throwable.
    public static String describeError(Throwable error) {
        return WidgetKit.describeError(error);
    }

    // ErrorText, Hint, Label, Title and BodyText take no mask from the caller and always pass 0,
    // while their modifier still goes through m.
    public static void ErrorText(Object error, Modifier modifier, Composer composer, int changed) {
        WidgetKit.ErrorText(error, m(modifier), composer, changed, 0);
    }

    // The int argument is fixed at 0 here; the LoadStatus comes straight from
    // WidgetKit.rememberAction for this source.
    public static LoadStatus rememberAction(i3.c_2 source, Composer composer) {
        return WidgetKit.rememberAction(source, composer, 0);
    }

    // Same as rememberAction for an i3.c_2; there is no separate path for it.
    public static LoadStatus rememberAsyncAction(i3.c_2 source, Composer composer) {
        return rememberAction(source, composer);
    }

    /** A suspend block that is not an i3.c_2 (a Kotlin `suspend () -> Unit`) is run through the same LoadStatus. */
    public static LoadStatus rememberAction(Function1 source, Composer composer) {
        // Checks at run time for an i3.c_2, so such a source reaches WidgetKit as it is and only
        // other functions are wrapped in SuspendSource.
        return rememberAction(source instanceof i3.c_2 ? (i3.c_2) source : new SuspendSource(source), composer);
    }

    // Adapts a one-argument function to i3.c_2: the continuation handed to i becomes the block's
    // only argument, and the block's return value is returned unchanged.
    private record SuspendSource(Function1 block) implements i3.c_2 {
        @Override
        public Object i(Object continuation) {
            return block.invoke(continuation);
        }
    }

    public static void Spinner(Modifier modifier, Composer composer, int changed, int mask) {
        WidgetKit.Spinner(m(modifier), composer, changed, mask);
    }

    public static void Icon(String name, String contentDescription, float size, long tint, Modifier modifier,
            Composer composer, int changed, int mask) {
        WidgetKit.Icon(name, contentDescription, size, tint, m(modifier), composer, changed, mask);
    }

    public static void DangerLink(String label, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        WidgetKit.DangerLink(label, onClick, m(modifier), composer, changed);
    }

    public static void Hint(String text, Modifier modifier, Composer composer, int changed) {
        WidgetKit.Hint(text, m(modifier), composer, changed, 0);
    }

    public static void Label(String text, Modifier modifier, Composer composer, int changed) {
        WidgetKit.Label(text, m(modifier), composer, changed, 0);
    }

    public static void Title(String text, Modifier modifier, Composer composer, int changed) {
        WidgetKit.Title(text, m(modifier), composer, changed, 0);
    }

    public static void BodyText(String text, Modifier modifier, Composer composer, int changed) {
        WidgetKit.BodyText(text, m(modifier), composer, changed, 0);
    }

    // Card, TopBar and Screen take their slot content as Function3 lambdas and forward them with
    // the caller's changed flags and mask.
    public static void Card(Modifier modifier, PaddingValues padding, Function0 onClick, Function3 content,
            Composer composer, int changed, int mask) {
        WidgetKit.Card(m(modifier), padding, onClick, content, composer, changed, mask);
    }

    public static void TopBar(String title, Function0 onBack, Modifier modifier, Function3 actions, Composer composer,
            int changed, int mask) {
        WidgetKit.TopBar(title, onBack, m(modifier), actions, composer, changed, mask);
    }

    public static void Screen(String title, Function0 onBack, Modifier modifier, Function3 actions, Function3 content,
            Composer composer, int changed, int mask) {
        WidgetKit.Screen(title, onBack, m(modifier), actions, content, composer, changed, mask);
    }

    // Dialog, FullScreenDialog, MenuItem, Avatar, RatingBar and SelectionList have no modifier
    // parameter, so they skip m and forward everything as given.
    public static void Dialog(String title, Function0 onDismiss, Function3 actions, Function3 content,
            Composer composer, int changed, int mask) {
        WidgetKit.Dialog(title, onDismiss, actions, content, composer, changed, mask);
    }

    public static void FullScreenDialog(Function0 onDismiss, boolean secure, long background, boolean edgeToEdge, Function2 content,
            Composer composer, int changed, int mask) {
        WidgetKit.FullScreenDialog(onDismiss, secure, background, edgeToEdge, content, composer, changed, mask);
    }

    public static void MenuItem(String icon, String label, Function0 onClick, String subtitle, Composer composer,
            int changed, int mask) {
        WidgetKit.MenuItem(icon, label, onClick, subtitle, composer, changed, mask);
    }

    // keyboardType is a bare int that is passed on unchecked; password, singleLine and readOnly go
    // through unchanged.
    public static void TextField(String label, String value, Function1 onValueChange, Modifier modifier,
            String placeholder, String supportingText, boolean password, int keyboardType, boolean singleLine,
            boolean readOnly, Composer composer, int changed, int mask) {
        WidgetKit.TextField(label, value, onValueChange, m(modifier), placeholder, supportingText, password,
                keyboardType, singleLine, readOnly, composer, changed, mask);
    }

    // The List and selected value are raw types here, so no element type is checked before
    // WidgetKit receives them.
    public static void ChipSelect(List options, Object selected, Function1 label, Function1 onSelect,
            Modifier modifier, Composer composer, int changed, int mask) {
        WidgetKit.ChipSelect(options, selected, label, onSelect, m(modifier), composer, changed, mask);
    }

    public static void Avatar(String name, Object photoUrl, float size, boolean highlighted, Composer composer,
            int changed, int mask) {
        WidgetKit.Avatar(name, photoUrl, size, highlighted, composer, changed, mask);
    }

    public static void RatingBar(int count, Function1 onRate, Composer composer, int changed) {
        WidgetKit.RatingBar(count, onRate, composer, changed);
    }

    /** RatingBar under the name RunnableAdapter (its restart lambda) calls. */
    public static void renderWithHandler(int count, Function1 onRate, Composer composer, int changed) {
        RatingBar(count, onRate, composer, changed);
    }

    /** Spinner under the name RunnableAdapter (its restart lambda) calls. */
    public static void renderWithModifier(Modifier modifier, Composer composer, int changed, int mask) {
        Spinner(modifier, composer, changed, mask);
    }

    public static void SelectableItem(String label, boolean selected, Function0 onClick, Modifier modifier,
            Composer composer, int changed) {
        // SelectableItem has no mask parameter; WidgetKit receives only the changed flags.
        WidgetKit.SelectableItem(label, selected, onClick, m(modifier), composer, changed);
    }

    public static void SelectionList(List items, Object selected, Function1 label, Function1 onSelect, Function1 key,
            Composer composer, int changed, int mask) {
        WidgetKit.SelectionList(items, selected, label, onSelect, key, composer, changed, mask);
    }
}

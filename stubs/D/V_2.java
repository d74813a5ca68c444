package D;

import G.p_2;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** material3 TextField (String value), the parameters R8 kept. */
public final class V_2 {
    private V_2() {
    }

    public static void a(String value, Function1<?, ?> onValueChange, Modifier modifier, boolean readOnly, Object textStyle,
            Object unused, Function2<?, ?, ?> label, Function2<?, ?, ?> placeholder, boolean isError,
            VisualTransformation visualTransformation, x.S_2 keyboardOptions, KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines, Shape shape, z0_2 colors, p_2 composer, int changed,
            int changed1, int changed2) {
        // The argument after textStyle is never passed on, and changed flags are replaced by 0.
        Material3Widgets.textField(value, onValueChange, modifier, readOnly, textStyle, label, placeholder, isError,
                visualTransformation, keyboardOptions == null ? null : keyboardOptions.d, keyboardActions, singleLine, maxLines, minLines, shape,
                colors == null ? null : colors.d, composer, 0, 0);
    }
}

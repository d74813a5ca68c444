package c;

import android.content.Context;
import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;

/** ComponentDialog; f is its back dispatcher. */
public class o_2 extends ComponentDialog {
    public final OnBackPressedDispatcher f;

    public o_2(Context context, int themeResId) {
        super(context, themeResId);
        f = getOnBackPressedDispatcher();
    }
}

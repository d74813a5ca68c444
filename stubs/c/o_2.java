package c;

import android.content.Context;
import androidx.activity.ComponentDialog;

public class o_2 extends ComponentDialog {
    public o_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}

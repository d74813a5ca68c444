package c;

import androidx.activity.OnBackPressedCallback;

public abstract class w_2 extends OnBackPressedCallback {
    public w_2(boolean enabled) {
        super(enabled);
    }
}

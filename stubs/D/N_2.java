package D;

import G.p_2;

/** material3 TextFieldDefaults: c gives colors with the cursor and indicator colours set (0 keeps a default). */
public final class N_2 {
    public static final N_2 a = new N_2();

    private N_2() {
    }

    public static z0_2 c(long cursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, p_2 composer, int mask) {
        return new z0_2(Material3Widgets.textFieldColors(cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, composer, 0));
    }
}

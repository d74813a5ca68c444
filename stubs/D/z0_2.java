package D;

import androidx.compose.material3.TextFieldColors;

public final class z0_2 {
    public final TextFieldColors d;

    public z0_2(TextFieldColors colors) {
        this.d = colors;
    }
}

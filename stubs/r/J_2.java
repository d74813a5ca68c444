package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public interface J_2 extends Arrangement.Horizontal {
    static g0_2 e(Composer composer) {
        return new g0_2(new c0_2(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0)));
    }
}

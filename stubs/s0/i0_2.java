package s0;

import androidx.compose.ui.platform.CompositionLocalsKt;

/** ui.platform CompositionLocalsKt: l = LocalLayoutDirection, provided from an M0.k_2. */
public final class i0_2 {
    public static final LayoutDirectionLocal l = new LayoutDirectionLocal();

    private i0_2() {
    }

    public static final class LayoutDirectionLocal {
        public G.t0 a(M0.k_2 direction) {
            return new G.t0(CompositionLocalsKt.getLocalLayoutDirection().provides(direction.real));
        }
    }
}

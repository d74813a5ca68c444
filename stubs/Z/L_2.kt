package Z

import androidx.compose.ui.graphics.Path

/** Path */
interface L_2 : Path {
    companion object {
        @JvmStatic fun of(p: Path): L_2 = p as? L_2 ?: P(p)

        @JvmStatic fun unwrap(p: Path): Path = (p as? P)?.p ?: p
    }
}

private class P(val p: Path) : L_2, Path by p

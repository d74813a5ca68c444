package Z

import androidx.compose.ui.graphics.Canvas

/** Canvas: d = save, a = restore. */
interface t_2 : Canvas {
    fun d() = save()
    fun a() = restore()

    companion object {
        @JvmStatic fun of(c: Canvas): t_2 = c as? t_2 ?: C(c)

        @JvmStatic fun unwrap(c: Canvas): Canvas = (c as? C)?.c ?: c
    }
}

private class C(val c: Canvas) : t_2, Canvas by c

package D

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class J0_2(@JvmField val d: Typography) {
    @JvmField val g: TextStyle = d.titleLarge

    /** Typography with its title, body and label slots given (mask bits 6..13 clear). */
    constructor(
        titleLarge: Any?, titleMedium: Any?, titleSmall: Any?, bodyLarge: Any?, bodyMedium: Any?, bodySmall: Any?,
        labelLarge: Any?, labelMedium: Any?, mask: Int,
    ) : this(Typography().let {
        // The mask is not read here, so a null slot keeps the Typography default rather than being
        // passed on.
        it.copy(
            titleLarge = textStyle(titleLarge) ?: it.titleLarge, titleMedium = textStyle(titleMedium) ?: it.titleMedium,
            titleSmall = textStyle(titleSmall) ?: it.titleSmall, bodyLarge = textStyle(bodyLarge) ?: it.bodyLarge,
            bodyMedium = textStyle(bodyMedium) ?: it.bodyMedium, bodySmall = textStyle(bodySmall) ?: it.bodySmall,
            labelLarge = textStyle(labelLarge) ?: it.labelLarge, labelMedium = textStyle(labelMedium) ?: it.labelMedium,
        )
    })
}

package G0

typealias C_2 = androidx.compose.ui.text.input.TextFieldValue
typealias n_2 = androidx.compose.ui.text.input.OffsetMapping

package app.ui

/** Opens a photo-source picker. */
class PickerHandle(private val onOpen: () -> Unit) {
  fun open() = onOpen()
}

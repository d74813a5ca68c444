package app.ui

/** A picked or taken photo's bytes: the app's ImageBytes. */
typealias PickedPhoto = app.screens.ImageBytes

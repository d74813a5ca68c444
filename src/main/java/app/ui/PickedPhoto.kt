package app.ui

/** A document photo ready to upload: JPEG bytes. */
class PickedPhoto(@JvmField val bytes: ByteArray)

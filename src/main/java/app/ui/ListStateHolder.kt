package app.ui

import androidx.compose.runtime.MutableState

/** A screen value loaded in the background (a list, a file's text), read and set through [MutableState.value]. */
typealias ListStateHolder<T> = MutableState<T>

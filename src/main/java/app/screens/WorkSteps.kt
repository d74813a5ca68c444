package app.screens

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a sign-up work step's source (ProcessQueueJob: `item.source()`). */
suspend operator fun b3.i_2.invoke() {
  suspendCoroutineUninterceptedOrReturn<Any?> { c -> (this as i3.c_2).i(c) }
}

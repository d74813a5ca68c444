package app.payment

import G.j0_2
import kotlinx.coroutines.delay

class ClockTicker(private val clock: j0_2) {
    suspend fun invoke() {
        // refreshes the current time every half second
        while (true) {
            clock.h(System.currentTimeMillis())
            delay(500L)
        }
    }
}

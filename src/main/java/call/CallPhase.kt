package call

/** Where a voice call stands; CallOverlay picks its title by this order. */
enum class CallPhase { IDLE, CALLING, INCOMING, CONNECTING, ACTIVE, ENDED }

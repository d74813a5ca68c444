package presence

/** Whether the app is in the foreground (between ON_START and ON_STOP), for chat alerts. */
class ChatPresence {
    @JvmField
    var inForeground = false
}

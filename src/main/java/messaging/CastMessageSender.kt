package messaging

/** Sends a text message on a Cast channel [namespace] to the receiver app. */
fun interface CastMessageSender {
    /**
     * A fun interface, so a Kotlin lambda can act as the sender.
     */
    fun sendMessage(namespace: String, message: String)
}

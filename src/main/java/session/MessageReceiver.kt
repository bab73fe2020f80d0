package session

/** Receives the text messages a cast receiver app sends on one [namespace]; [device] is the sender. */
fun interface MessageReceiver {
    /**
     * device may be null; namespace and message never are.
     */
    fun onMessageReceived(device: Any?, namespace: String, message: String)
}

package remote

/**
 * A listener registered with a remote service, held until it is unregistered; the key a
 * listener registration call is made under.
 */
interface ListenerRegistration

package socket

import javax.net.ssl.SSLSocket

/** Recognises a kind of SSL socket and makes the [SocketAdapter] for it. */
interface SocketAdapterFactory {
    fun matchesSocket(socket: SSLSocket): Boolean

    /**
     * Meant for sockets that matchesSocket accepted.
     */
    fun createAdapter(socket: SSLSocket): SocketAdapter
}

package socket

import javax.net.ssl.SSLSocket

/**
 * TLS extensions (SNI, session tickets, ALPN) of one kind of SSL socket, for platforms whose
 * sockets do not expose them through the public SSLParameters API.
 */
interface SocketAdapter {
    /**
     * True when this adapter can handle sslSocket's class.
     */
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    /** Turns on session tickets and sets the SNI [hostname] and ALPN [protocols] of the handshake. */
    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<String>)

    /** The protocol ALPN chose after the handshake, or null. */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
}

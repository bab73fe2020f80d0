package socket

import android.util.Log
import java.lang.reflect.InvocationTargetException
import javax.net.ssl.SSLSocket

/**
 * A [SocketAdapter] for Conscrypt-style sockets (subclasses of [socketClass], an
 * OpenSSLSocketImpl) that calls their hidden setUseSessionTickets, setHostname,
 * setAlpnProtocols and getAlpnSelectedProtocol methods by reflection.
 */
class ReflectiveSocketAdapter(private val socketClass: Class<*>) : SocketAdapter {
    /**
     * getDeclaredMethod finds only methods declared on socketClass itself; a missing method makes
     * the constructor throw NoSuchMethodException.
     */
    private val setUseSessionTickets = socketClass.getDeclaredMethod("setUseSessionTickets", Boolean::class.javaPrimitiveType)
    private val setHostname = socketClass.getMethod("setHostname", String::class.java)
    private val getAlpnSelectedProtocol = socketClass.getMethod("getAlpnSelectedProtocol")
    private val setAlpnProtocols = socketClass.getMethod("setAlpnProtocols", ByteArray::class.java)

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketClass.isInstance(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        // Sockets of other classes are left untouched.
        if (!matchesSocket(sslSocket)) return
        try {
            setUseSessionTickets.invoke(sslSocket, true)
            if (hostname != null) setHostname.invoke(sslSocket, hostname)
            setAlpnProtocols.invoke(sslSocket, concatLengthPrefixed(protocols))
        } catch (e: IllegalAccessException) {
            // These methods were looked up on this class, so an access or call failure is treated
            // as impossible.
            throw AssertionError(e)
        } catch (e: InvocationTargetException) {
            throw AssertionError(e)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        if (!matchesSocket(sslSocket)) return null
        return try {
            // A null answer means no protocol was chosen, and is returned as null.
            val bytes = getAlpnSelectedProtocol.invoke(sslSocket) as ByteArray?
            bytes?.toString(Charsets.UTF_8)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        } catch (e: InvocationTargetException) {
            // A socket closed before the handshake has no selected protocol.
            if (e.cause is NullPointerException && e.cause?.message == "ssl == null") {
                Log.w("ReflectiveSocketAdapter", "Socket closed before ALPN could be read", e)
                null
            } else {
                throw AssertionError(e)
            }
        }
    }

    /** The ALPN wire format: each protocol name preceded by its length byte. */
    private fun concatLengthPrefixed(protocols: List<String>): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        for (protocol in protocols) {
            // http/1.0 is never offered.
            if (protocol == "http/1.0") continue
            // Writes only the low byte of the length. For example, ["h2", "http/1.1"] gives
            // 2,'h','2',8,'h','t','t','p','/','1','.','1' (12 bytes).
            out.write(protocol.length)
            out.write(protocol.toByteArray(Charsets.US_ASCII))
        }
        return out.toByteArray()
    }
}

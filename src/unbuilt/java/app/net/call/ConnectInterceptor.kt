/*
 * Opens the exchange for one call. It checks the call still expects exchanges and has no open
 * bodies, gets a connection from the call's exchange finder, and wraps it in an HTTP/2 or HTTP/1
 * codec. It then records the new Exchange on the call and sends the request down the rest of the
 * chain with that exchange attached.
 */
package app.net.call

import okhttp3.internal.http1.Http1ExchangeCodec
import okhttp3.internal.http2.Http2ExchangeCodec
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain as InterceptorChain
import okhttp3.Response
import java.io.IOException

object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: InterceptorChain): Response {
        val realChain = chain as RealInterceptorChain
        val call = realChain.call
        synchronized(call) {
            // These checks hold the call's lock. A call that no longer expects exchanges fails
            // with "released", and an open body from an earlier exchange also fails.
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        // The exchange finder must already be set on the call; otherwise this throws.
        val exchangeFinder = call.exchangeFinder!!
        val newConnection = exchangeFinder.connection()
        val client = call.client
        // HTTP/2 connections get the multiplexed codec, and the timeouts below are set only for
        // HTTP/1.
        val codec =
                newConnection.http2Connection?.let { Http2ExchangeCodec(client, newConnection, realChain, it) }
                        ?: run {
                            // HTTP/1: apply the chain's read and write timeouts to the socket and streams
                            val socket = newConnection.socket
                            socket.soTimeout = realChain.readTimeoutMillis
                            newConnection.source.source.timeout().timeoutMillis(realChain.readTimeoutMillis.toLong())
                            newConnection.sink.sink.timeout().timeoutMillis(realChain.writeTimeoutMillis.toLong())
                            Http1ExchangeCodec(
                                    client,
                                    newConnection,
                                    newConnection.source,
                                    newConnection.sink)
                        }
        val exchange = Exchange(call, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        synchronized(call) {
            // Marking both bodies open makes the checks above fail if another exchange is started
            // before these are closed.
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        // Cancellation is checked only after the exchange is recorded, so a canceled call still
        // has its exchange set on it.
        if (call.canceled) throw IOException("Canceled")
        return realChain.copy(exchange = exchange).proceed(realChain.request)
    }
}

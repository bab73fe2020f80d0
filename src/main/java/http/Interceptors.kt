package http

/** The app's name for an OkHttp interceptor (token refresh and similar request hooks). */
typealias ChapterLoadCallback = okhttp3.Interceptor

/** The chain an interceptor receives: the current request and `proceed` to the next step. */
typealias Chain = okhttp3.Interceptor.Chain

/** An HTTP response of the shared OkHttp client. */
typealias Response = okhttp3.Response

/** Builds the request held by [builder] (the app writes `Request(builder)` after editing headers). */
fun Request(builder: okhttp3.Request.Builder): okhttp3.Request = builder.build()

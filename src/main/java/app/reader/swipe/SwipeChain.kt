package app.reader.swipe

/** The interceptor chain a request passes through (OkHttp's [okhttp3.Interceptor.Chain]). */
typealias SwipeChain = okhttp3.Interceptor.Chain

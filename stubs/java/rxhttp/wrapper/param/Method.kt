// Stands in for RxHttp's Method (rxhttp.wrapper.param).
package rxhttp.wrapper.param

/** HTTP request methods. */
enum class Method {
    GET, HEAD, POST, PUT, PATCH, DELETE;

    /** Whether requests of this method carry a body. */
    val hasBody: Boolean get() = this == POST || this == PUT || this == PATCH || this == DELETE
}

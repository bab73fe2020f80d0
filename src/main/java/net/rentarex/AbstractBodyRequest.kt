package net.rentarex

import rxhttp.wrapper.param.Method

/**
 * Base of the requests that send a body (form or multipart, see [FormRequest]); the body comes
 * from [createRequestBody].
 */
abstract class AbstractBodyRequest(url: String, method: Method) : AbstractRequest(url, method)

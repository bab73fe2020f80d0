package apiclient

import api.ConnectionFailedListener

/** Connection handler of an API client; failures go to [failureListener]. */
class ConnectionHandler(@JvmField val failureListener: ConnectionFailedListener)

package toaster

/**
 * Listener attached to toast requests to hear about their toasts; the default one is given to
 * requests that bring none.
 */
interface ToastCallback

package toaster

/**
 * Decides how a toast request is shown (which toast kind, when, on which thread). The default
 * strategy is the one new requests get when they name none.
 */
interface ToastStrategy

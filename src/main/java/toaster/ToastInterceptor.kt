package toaster

/**
 * Sees toast requests before they are shown; the default one is given to requests that bring
 * none. Stack frames of its subclasses are skipped when the debug log looks for the caller.
 */
open class ToastInterceptor

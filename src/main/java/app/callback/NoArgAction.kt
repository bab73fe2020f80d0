package app.callback

/** A callback without arguments; callers ignore or cast the result. */
interface NoArgAction : () -> Any?

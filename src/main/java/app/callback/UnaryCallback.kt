package app.callback

/** A one-argument callback; kind-switch handlers implement it and callers ignore or cast the result. */
interface UnaryCallback : (Any?) -> Any?

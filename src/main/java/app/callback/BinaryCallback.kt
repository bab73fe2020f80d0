package app.callback

/** A two-argument callback; kind-switch handlers implement it and callers ignore or cast the result. */
interface BinaryCallback : (Any?, Any?) -> Any?

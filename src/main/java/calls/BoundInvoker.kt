package calls

/**
 * Marks a member invoker that is already bound to its receiver, so callers pass only the value
 * arguments (no receiver as the first argument).
 */
interface BoundInvoker

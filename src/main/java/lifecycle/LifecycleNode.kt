package lifecycle

/**
 * A node in the tree of lifecycles (e.g. the application-wide one) that listeners attach to.
 */
interface LifecycleNode : LifecycleSource

package fd

/**
 * Serializer of a navigation route's arguments, from which the route's argument list is
 * generated element by element.
 */
interface RouteArgSerializer

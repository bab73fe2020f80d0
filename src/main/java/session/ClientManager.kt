package session

/**
 * Connection callbacks of an API client (told when the client connects, is suspended or fails to
 * connect); handed to a client builder for both roles.
 */
interface ClientManager

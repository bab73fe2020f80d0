package permission

/**
 * Hooks of a permission request (the interceptor the request passes through: it may explain the
 * permissions before the system dialog and sees the result before the callback).
 */
interface PermissionHandler

package app.permission

/**
 * Settings handed to an API client builder: the account and the permission scopes the client may
 * use.
 */
interface PermissionChecker {
    /** Scopes the client asks for. */
    val scopes: Set<String>
}

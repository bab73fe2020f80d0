package androidx.navigation

/**
 * A NavType that types in other packages can extend: NavType's own constructor is
 * package-private. [nullableAllowed] says whether the argument may be null.
 */
abstract class OpenNavType<T>(nullableAllowed: Boolean) : NavType<T>(nullableAllowed)

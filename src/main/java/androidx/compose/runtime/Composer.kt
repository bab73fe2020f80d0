package androidx.compose.runtime

/**
 * The composer a composable call runs against; composable lambdas take it with their changed
 * flags. The app's code only passes it on.
 */
interface Composer

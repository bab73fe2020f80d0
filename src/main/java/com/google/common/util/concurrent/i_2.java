package com.google.common.util.concurrent;

/**
 * Base of x_2. Nothing in the app calls a member of either class, so it declares none.
 */
public abstract class i_2 {
}

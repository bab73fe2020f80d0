/*
 * Declares x_2, a final subclass of i_2 with no members.
 */
package com.google.common.util.concurrent;

public final class x_2 extends i_2 {
}

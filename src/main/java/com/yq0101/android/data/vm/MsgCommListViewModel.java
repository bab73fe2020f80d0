/*
 * Subclass of MsgViewModel that adds no members and changes no inherited behavior.
 */
package com.yq0101.android.data.vm;

public class MsgCommListViewModel extends MsgViewModel {
}

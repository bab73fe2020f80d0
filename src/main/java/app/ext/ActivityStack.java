/*
 * Keeps a process-wide static list of activities, with the last entry treated as the top.
 * Activities can be finished by class or all at once. Each method reads or removes entries in that
 * single shared list.
 */
package app.ext;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class ActivityStack {
    public static final LinkedList activities = new LinkedList();

    /**
     * Finds the first activity whose class exactly equals cls; subclasses do not match. It
     * finishes that activity unless it is already finishing and removes only that entry. i ends at
     * -1 when nothing matches, which makes the call a no-op.
     */
    public static final void finishActivity(Class cls) {
        LinkedList linkedList = activities;
        if (linkedList == null || linkedList.isEmpty()) {
            return;
        }
        Iterator it = linkedList.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                if (((Activity) it.next()).getClass().equals(cls)) {
                    break;
                } else {
                    i = i + 1;
                }
            } else {
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        if (!((Activity) linkedList.get(i)).isFinishing()) {
            ((Activity) linkedList.get(i)).finish();
        }
        linkedList.remove(i);
    }

    /**
     * Finishes every activity not already finishing, then clears the list only after the loop, so
     * the iterator is never invalidated.
     */
    public static final void finishAll() {
        LinkedList linkedList = activities;
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        linkedList.clear();
    }

    /**
     * Returns null on an empty list, and otherwise the most recently appended activity.
     */
    public static final Activity getTopActivity() {
        LinkedList linkedList = activities;
        if (linkedList.isEmpty()) {
            return null;
        }
        return (Activity) linkedList.getLast();
    }
}

/*
 * A read-only, two-way cursor over a zzah list. A single index sits between elements: next() reads
 * at the index and then advances, while previous() steps back and then reads. The size is captured
 * once at construction, so hasNext compares against that snapshot rather than the live list. Every
 * mutating method throws UnsupportedOperationException.
 */
package app.collections;

import com.google.android.gms.internal.common.zzah;

import app.util.ToastUtils;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator implements ListIterator, Iterator {
    public final zzah list;
    public int index;
    public final int size;

    /**
     * start may equal size, which places the cursor after the last element. A start outside
     * 0..size throws, with a message built from the index and the size.
     */
    public IndexedListIterator(zzah list, int start) {
        int size = list.size();
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(ToastUtils.formatIndexMessage(start, size, "index"));
        }
        this.size = size;
        this.index = start;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With index 2, next() returns element 2 and leaves index at 3, which is the value
        // nextIndex() reported before the call.
        int i = this.index;
        this.index = i + 1;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The index is decremented first so previous() returns the element next() just passed.
        // From index 3 it reads element 2 and leaves index at 2.
        int i = this.index - 1;
        this.index = i;
        return elementAt(i);
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return this.index - 1;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}

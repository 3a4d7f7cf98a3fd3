/*
 * Walks an int progression from first to finalElement by step. hasNext is decided once in the
 * constructor, and nextInt stops by equality with finalElement. For example, first 1, final 3 and
 * step 1 yield 1, 2, 3.
 */
package app.range;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int finalElement, int step) {
        boolean z = true;
        this.step = step;
        this.finalElement = finalElement;
        // A progression is empty when a positive step starts above the end, or a non-positive step
        // starts below it. In that case next is parked at finalElement and hasNext is false.
        if (step <= 0 ? first < finalElement : first > finalElement) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? finalElement : first;
    }

    @Override
    public int nextInt() {
        int first = this.next;
        // Termination relies on exact equality, so finalElement must be reachable from first in
        // whole steps.
        if (first != this.finalElement) {
            this.next = this.step + first;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return first;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}

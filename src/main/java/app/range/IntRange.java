/*
 * Inclusive int range with step 1, built on IntProgression. It is empty when first exceeds last,
 * and all empty ranges are equal to each other and hash to -1.
 */
package app.range;

public final class IntRange extends IntProgression {
    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                return this.first == intRange.first && this.last == intRange.last;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    public static final IntRange Companion = null;
    /**
     * The bounds 1..0 make first exceed last, so EMPTY reports isEmpty true and equals any other
     * empty range.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}

/*
 * Lazily splits input into the ranges that lie between matches found by finder, which returns a
 * match's start index and length for a search position. The iterator computes one item ahead in
 * calcNext and holds it until next() consumes it. The final range runs from the end of the last
 * match to the end of input.
 */
package app.search

internal class MatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else if ((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length) {
                nextState = 1
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = finder(input, nextSearchIndex)
                if (match == null) {
                    nextState = 1
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextState = 1
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // An empty match moves the search on by one character, so the same position is
                    // not matched again and again.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem!!
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}

/*
 * Implements both RandomSource draws by forwarding to the Random that a subclass returns from
 * getRandom, which is fetched again on every call.
 */
package app.random;

import java.util.Random;

public abstract class RandomBasedSource extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextInt2() {
        return this.getRandom().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        return this.getRandom().nextInt(bound);
    }
}

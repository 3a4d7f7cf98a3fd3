/*
 * Defines the two integer draws every source supplies, plus two static instances: PROVIDED,
 * obtained once from RandomProvider when the class initializes, and SHARED, which forwards each
 * draw to PROVIDED.
 */
package app.random;

import java.io.Serializable;

import markers.ConstructorMarker;
import platform.RandomProvider;

public abstract class RandomSource {

    public abstract int nextInt2();

    public abstract int nextIntBounded(int bound);

    /**
     * Delegates every call to the platform-provided source.
     */
    public static final class SharedRandomSource extends RandomSource implements Serializable {
        public SharedRandomSource(ConstructorMarker marker) {
        }

        @Override
        public int nextInt2() {
            return PROVIDED.nextInt2();
        }

        @Override
        public int nextIntBounded(int bound) {
            return PROVIDED.nextIntBounded(bound);
        }
    }

    /**
     * This is created before PROVIDED in initializer order, which does no harm because
     * SharedRandomSource reads PROVIDED only when a draw is made.
     */
    public static final SharedRandomSource SHARED = new SharedRandomSource(null);

    public static final RandomSource PROVIDED = RandomProvider.INSTANCE.provide();
}

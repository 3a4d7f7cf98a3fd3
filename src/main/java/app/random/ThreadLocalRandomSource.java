/*
 * Gives RandomBasedSource a Random read from the randomStorage holder on every call, so each draw
 * uses whatever that holder currently returns.
 */
package app.random;

import checks.Checks;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBasedSource {

  public final ThreadLocalHolder randomStorage = new ThreadLocalHolder();

  @Override
  public Random getRandom() {
    Object implStorage = randomStorage.get();
    Checks.checkNotNullExpressionValue(implStorage, "implStorage.get()");
    // The stored object is cast, so anything other than a Random fails here with
    // ClassCastException.
    return (Random) implStorage;
  }
}

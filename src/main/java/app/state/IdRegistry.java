/*
 * Static id list, reset to a new empty list by every construction.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

public class IdRegistry {
    public static List<Integer> ids;
    public static IdRegistry instance;

    public IdRegistry() {
        ids = new ArrayList();
    }
}

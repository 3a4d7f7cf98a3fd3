// Stand-in for the QWeather Android SDK's split helper: adds the pieces of
// a string split by a regex to a list.
package com.qweather.sdk.b;

import java.util.Collections;
import java.util.List;

public class SplitHelper {
    public static void splitInto(String s, String regex, List<String> out) {
        Collections.addAll(out, s.split(regex));
    }
}

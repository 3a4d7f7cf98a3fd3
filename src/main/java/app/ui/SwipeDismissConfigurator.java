/*
 * On construction, sets three fields of the given SwipeDismissBehavior: two from calls with fixed
 * arguments, one to zero.
 */
package app.ui;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissConfigurator {
    public SwipeDismissConfigurator(SwipeDismissBehavior<?> swipeDismissBehavior) {
        swipeDismissBehavior.e = SwipeDismissBehavior.t(0.0F, 0.1F, 1.0F);
        swipeDismissBehavior.f = SwipeDismissBehavior.t(0.0F, 0.6F, 1.0F);
        swipeDismissBehavior.c = 0;
    }
}

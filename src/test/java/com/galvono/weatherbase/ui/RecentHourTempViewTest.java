/*
 * Checks that RecentHourTempView's mapValueToY places a point strictly between topY and bottomY
 * when the minimum, maximum and value are equal, so the range is zero.
 */
package com.galvono.weatherbase.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The next-24-hours curve's point. */
@RunWith(RobolectricTestRunner.class)
public class RecentHourTempViewTest {
    @Test
    public void aDayOfOneTemperatureIsPlacedInsideTheBand() {
        RecentHourTempView view = new RecentHourTempView(RuntimeEnvironment.getApplication(), null);
        view.setMinValue(-3);
        view.setMaxValue(-3);
        view.setValue(-3);
        // Measuring at exactly 100 by 300 px gives the view its band before the value is mapped.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        float y = view.mapValueToY(view.getValue());
        assertTrue("y = " + y, y > view.topY && y < view.bottomY);
    }
}

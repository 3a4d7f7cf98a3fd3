package com.galvono.weatherbase;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Android keeps taking GpsStatus listeners from apps that target API 30 (this one does, for
 * GpsLocator's GpsStatus listener); Robolectric's location manager refuses them on every API above 30.
 * This one takes them as the device does. No satellite status is simulated.
 */
@Implements(LocationManager.class)
public class GpsStatusShadow extends ShadowLocationManager {
    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        // Accepts every listener; none is ever called back.
        return true;
    }
}

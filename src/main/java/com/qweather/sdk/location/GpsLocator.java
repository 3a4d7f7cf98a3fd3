/*
 * Tracks the device position through Android's LocationManager and reports it, rounded to two
 * decimals, through a LocationCallback. The first startLocation call that holds both location
 * permissions creates the shared manager, a location listener and a GPS status listener, then asks
 * the GPS and network providers for updates every 15 seconds. The location listener keeps the
 * latest coordinates in static fields. The status listener sets a flag when at least four
 * satellites report a signal. Every call rechecks permissions, renews the update requests, and
 * then reports an error, waits for the first fix, or returns the stored coordinates.
 */
package com.qweather.sdk.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;

public class GpsLocator {
    /**
     * Null until the location listener stores its first usable fix; after that, the two fields
     * always hold values rounded to two decimals.
     */
    private static Double longitude;
    private static Double latitude;
    /**
     * Starts true and is cleared by the location listener on the first fix. This flag decides
     * whether a call reports the stored coordinates or waits for the first fix.
     */
    private static boolean waitingForFix = true;
    /**
     * Written only by the GPS status listener; true once four or more satellites have a non-zero
     * SNR.
     */
    private static boolean enoughSatellites = false;
    /**
     * Recomputed from both permission checks on every startLocation call.
     */
    private static boolean locationAllowed = false;

    /**
     * Created by the first permitted call and shared by all later calls; stays null while
     * permission is missing.
     */
    private static LocationManager locationManager;
    private static LocationListener locationListener = null;

    /**
     * onLocation receives longitude first, then latitude, each rounded to two decimals; onError
     * receives one of three fixed messages.
     */
    public interface LocationCallback {
        void onLocation(double longitude, double latitude);
        void onError(String message);
    }

    /**
     * The listener captures the callback passed on the first permitted call, so only that callback
     * is told about the first fix; later calls get the stored values once a fix exists.
     */
    public static synchronized void startLocation(final Context ctx, final LocationCallback callback) {
        // Calls are serialised, so a second caller never sees the manager before its listener is
        // set.
        if (locationManager == null) {
            if ((ContextCompat.checkSelfPermission(ctx,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(ctx,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                synchronized (GpsLocator.class) {
                    if (locationManager == null) {
                        locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

                        locationListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (location != null) {
                                    // A null result, or one that is not exactly a
                                    // longitude/latitude pair, is ignored and the previous
                                    // coordinates are kept.
                                    double[] chinaLngLat = CoordinateConverter.convert(location.getLongitude(), location.getLatitude());
                                    if (chinaLngLat != null && chinaLngLat.length == 2) {
                                        GpsLocator.setLongitude(chinaLngLat[0]);
                                        GpsLocator.setLatitude(chinaLngLat[1]);

                                        // Keeps two decimals, e.g. 116.40712 becomes "116.41",
                                        // then 116.41, with a '.' whatever the device's locale.
                                        // DecimalFormat rounds HALF_EVEN by default.
                                        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                                        String lngDf = df.format(GpsLocator.getLongitude());
                                        String latDf = df.format(GpsLocator.getLatitude());
                                        GpsLocator.setLongitude(Double.parseDouble(lngDf));
                                        GpsLocator.setLatitude(Double.parseDouble(latDf));

                                        // Only the first fix reaches the callback; later fixes
                                        // just refresh the stored coordinates that later
                                        // startLocation calls return.
                                        if (GpsLocator.isWaitingForFix()) {
                                            GpsLocator.setWaitingForFix(false);
                                            callback.onLocation(longitude, latitude);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onProviderDisabled(String provider) {
                            }

                            @Override
                            public void onProviderEnabled(String provider) {
                                if ((ContextCompat.checkSelfPermission(ctx,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                        && (ContextCompat.checkSelfPermission(ctx,
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

                                    // When a provider is switched back on, updates are requested
                                    // again for that provider only, with the same interval and
                                    // listener as the initial setup.
                                    if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
                                        getLocationManager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15 * 1000, 0, getLocationListener());
                                    } else if (LocationManager.GPS_PROVIDER.equals(provider)) {
                                        getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 15 * 1000, 0, getLocationListener());
                                    }
                                }
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {
                            }
                        };
                        GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
                            @Override
                            public void onGpsStatusChanged(int event) {
                                if ((ContextCompat.checkSelfPermission(ctx,
                                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                        && (ContextCompat.checkSelfPermission(ctx,
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                                    // countSatellites returns 0 for any event other than a
                                    // satellite-status event, so such events also clear the flag.
                                    int satelliteCount = countSatellites(event, getLocationManager().getGpsStatus(null));
                                    // Four is the threshold, e.g. SNRs 0, 22, 31, 0, 18, 25 give a
                                    // count of 4, which sets the flag to true.
                                    if (satelliteCount >= 4) {
                                        setEnoughSatellites(true);
                                    } else {
                                        setEnoughSatellites(false);
                                    }
                                }
                            }
                        };

                        if ((ContextCompat.checkSelfPermission(ctx,
                                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(ctx,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                            locationManager.addGpsStatusListener(gpsStatusListener);

                            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15 * 1000, 0, locationListener);
                            }
                            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15 * 1000, 0, locationListener);
                            }
                        }
                    }
                }
            } else {//not PERMISSION_GRANTED
                // The manager stays null, so a later call made after permission is granted will
                // still run the setup.
                locationAllowed = false;
            }
        }

        // Checked again on every call, so a permission revoked after setup leads to the "no
        // access" error.
        if ((ContextCompat.checkSelfPermission(ctx,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(ctx,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            locationAllowed = true;
        } else {
            locationAllowed = false;
        }

        if (locationAllowed) {
            // Updates are requested on every call, not only during setup, for whichever providers
            // are enabled at that moment.
            boolean gpsIsOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gpsIsOpen) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15 * 1000, 0, locationListener);
            }
            boolean networkIsOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (networkIsOpen) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15 * 1000, 0, locationListener);
            }
            // Picks the outcome: with no provider enabled the call reports "not open"; before the
            // first fix, if only GPS is on and fewer than four satellites are seen, it reports
            // "low power"; otherwise this call gives no callback and the fix arrives through the
            // listener.
            if (!networkIsOpen && !gpsIsOpen) {
                callback.onError(" GPS is error [ not open ] ");
            } else {
                if (waitingForFix) {
                    if (!networkIsOpen && !enoughSatellites) {
                        callback.onError(" GPS is error [ low power ] ");
                    }
                } else {
                    // After the first fix, the stored values go through the same two-decimal
                    // formatting, are written back and are passed to this call's callback.
                    DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    String lngDf = df.format(longitude);
                    String latDf = df.format(latitude);
                    longitude = Double.parseDouble(lngDf);
                    latitude = Double.parseDouble(latDf);
                    // Formatting values that were already rounded leaves them unchanged, e.g.
                    // 116.41 stays 116.41.
                    callback.onLocation(longitude, latitude);
                }
            }
        } else {
            callback.onError(" GPS is error [ no access ] ");
        }
    }

    /**
     * Counts satellites with a non-zero SNR, and only for satellite-status events. The loop stops
     * once the count goes past getMaxSatellites, so the result is at most one more than that
     * maximum.
     */
    private static int countUsedSatellites(int event, GpsStatus status) {
        int count = 0;
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> it = status.getSatellites().iterator();
            while (it.hasNext() && count <= maxSatellites) {
                if (it.next().getSnr() != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The public entry used by the status listener; it gives the same result as the private
     * counter.
     */
    public static int countSatellites(int event, GpsStatus status) {
        return countUsedSatellites(event, status);
    }

    public static Double getLongitude() {
        return longitude;
    }

    /**
     * Returns the value that was passed in, and likewise for the other setters.
     */
    public static Double setLongitude(Double longitude) {
        GpsLocator.longitude = longitude;
        return longitude;
    }

    public static Double getLatitude() {
        return latitude;
    }

    public static Double setLatitude(Double latitude) {
        GpsLocator.latitude = latitude;
        return latitude;
    }

    public static boolean isWaitingForFix() {
        return waitingForFix;
    }

    public static boolean setEnoughSatellites(boolean enoughSatellites) {
        GpsLocator.enoughSatellites = enoughSatellites;
        return enoughSatellites;
    }

    public static boolean setWaitingForFix(boolean waitingForFix) {
        GpsLocator.waitingForFix = waitingForFix;
        return waitingForFix;
    }

    /**
     * Returns null until a call with both permissions has run the setup, and the same holds for
     * getLocationListener.
     */
    public static LocationManager getLocationManager() {
        return locationManager;
    }

    public static LocationListener getLocationListener() {
        return locationListener;
    }
}

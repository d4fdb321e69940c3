package com.zenvolia.spykerjeans.activity.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's last known location once, when created: the GPS fix, else the network
 * one. It requests no updates, so a device that has never had a fix has no location; the caller
 * checks canGetLocation and holds the location permission (without it there is no location
 * either).
 */
public class GpsTracker  {
    private Location location;

    public GpsTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            location = null;
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * 0 when there is no location.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    /**
     * 0 when there is no location.
     */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}

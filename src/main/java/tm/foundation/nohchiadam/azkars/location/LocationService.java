/*
 * Reads the device's last known position from the network or GPS provider, together with the
 * default time zone id, and persists them to LocationPrefs. The constructor runs requestLocation
 * at once, so the fields are filled by the time the object exists, and saveCoordinates then writes
 * whatever they hold. The object also registers itself for location updates, but its listener
 * callbacks are empty. As a result, the coordinates change only when requestLocation is called
 * again. stopLocationUpdates unregisters the listener.
 */
package tm.foundation.nohchiadam.azkars.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.TimeZone;

import tm.foundation.nohchiadam.azkars.location2.LocationPrefs;

@SuppressLint("Registered")
public class LocationService extends Service implements LocationListener {

    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    /**
     * Becomes true as soon as either provider is enabled, even if neither has a last known fix.
     */
    boolean locationAvailable = false;
    // Location latitude coordinate
    double latitude;
    // Location longitude coordinate
    double longitude;
    // Last known location
    Location lastLocation;
    /**
     * Taken from the device's default time zone, not derived from the coordinates.
     */
    String timeZoneId;
    // Location manager object
    protected LocationManager locationManager;
    private final Context context;
    // Constructor
    public LocationService(Context context) {
        this.context = context;
        // initialize the location update
        requestLocation();
    }

    /**
     * Writes longitude first, then latitude, then the zone id, all as strings. If no fix was
     * found, both coordinates are saved as 0.0.
     */
    public void saveCoordinates(){
        LocationPrefs locationPrefs = new LocationPrefs(context);
        locationPrefs.saveLocation(String.valueOf(longitude), String.valueOf(latitude), String.valueOf(timeZoneId));
        Log.i(ContentValues.TAG, String.valueOf("Получил координаты" + longitude + latitude));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }

    // Request the location
    @SuppressLint("MissingPermission")
    public Location requestLocation() {
        // Any exception ends the lookup early and is only printed, for example a SecurityException
        // when location permission is missing. The method then returns whatever lastLocation
        // already held.
        try {
            // Request the service
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            timeZoneId = TimeZone.getDefault().getID();

            // Try to get the GPS provider
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Try to get the network provider
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // No providers available
            if (!gpsEnabled && !networkEnabled) {

            } else {

                this.locationAvailable = true;

                // Get coordinates from network provider
                if (networkEnabled) {

                    // Asks for updates at least 60000 ms apart and at least 10 m apart. These
                    // updates arrive in onLocationChanged, which ignores them.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();

                        }
                    }
                }

                // Get the coordinates from GPS provider
                if (gpsEnabled) {
                    // GPS is consulted only when the network provider gave no last fix, so a
                    // network fix takes priority.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();

                            }
                        }

                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // This is null when neither provider had a last known location; latitude and longitude
        // then keep their previous values.
        return lastLocation;

    }

    // Stop using the listener
    public void stopLocationUpdates() {


        if (locationManager != null) {
            // Unregisters this listener from every provider it was registered with in
            // requestLocation.
            locationManager.removeUpdates(LocationService.this);
        }
    }

    /**
     * Incoming fixes are dropped here, so the latitude and longitude fields do not follow live
     * updates.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}

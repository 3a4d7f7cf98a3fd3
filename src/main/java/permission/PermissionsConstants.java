package permission;

import android.Manifest;

/** The permissions the app asks for to locate the device. */
public final class PermissionsConstants {
    /**
     * Fine and coarse are asked together, so the user may grant only the coarse one.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionsConstants() {
    }
}
